/*
 * Stores favourites (Favdata) and their video rows (VideosData) in a Room database and reads them
 * back as ReadFav pairs of one Favdata and its VideosData list. Each public method hands a
 * Callable to CoroutinesRoom.execute and wraps its work in beginTransaction/endTransaction on the
 * shared __db. setTransactionSuccessful is reached only if nothing throws, so a failure ends the
 * transaction without committing. The ReadFav queries scan the favdata cursor twice. The first
 * pass collects the distinct id values into a LongSparseArray, and the private batched fetch fills
 * those lists with VideosData rows whose videoid matches. The cursor is then rewound, and the
 * second pass builds Favdata objects and attaches each one's list. Inserts and deletes use four
 * statement adapters built once in the constructor.
 */
package com.quarinex.fun.model.room.fav;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements FavDao over one RoomDatabase. The four adapter fields are created once per instance
 * and reused by every insert and delete call.
 */
public final class FavDao_Impl implements FavDao {
  /**
   * Shared by all adapters, queries and transactions in this class. Every public method opens its
   * transaction on this object.
   */
  private final RoomDatabase __db;

  /**
   * Writes one Favdata row per call. INSERT OR REPLACE makes a constraint conflict replace the
   * existing row instead of failing the insert.
   */
  private final EntityInsertionAdapter<Favdata> __insertionAdapterOfFavdata;

  private final EntityInsertionAdapter<VideosData> __insertionAdapterOfVideosData;

  private final EntityDeletionOrUpdateAdapter<Favdata> __deletionAdapterOfFavdata;

  private final EntityDeletionOrUpdateAdapter<VideosData> __deletionAdapterOfVideosData;

  public FavDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavdata = new EntityInsertionAdapter<Favdata>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into SQL NULL, so a Favdata whose id is still 0 is
        // inserted without an explicit id, while any other id, e.g. 7, is written as 7 and
        // replaces a conflicting row.
        return "INSERT OR REPLACE INTO `Favdata` (`type`,`typeList`,`id`,`data`,`title`,`readTime`) VALUES (?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Favdata value) {
        if (value.getType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getType());
        }
        if (value.getTypeList() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTypeList());
        }
        // id is a primitive long, so it has no null branch. A value of 0 reaches the table as NULL
        // through the nullif in the query.
        statement.bindLong(3, value.getId());
        if (value.getData() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getData());
        }
        if (value.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTitle());
        }
        // readTime is bound as a plain long. The ordered queries below sort on it, largest first.
        statement.bindLong(6, value.getReadTime());
      }
    };
    this.__insertionAdapterOfVideosData = new EntityInsertionAdapter<VideosData>(__db) {
      @Override
      public String createQuery() {
        // Unlike Favdata, videoid has no nullif here, so it is stored exactly as given, including
        // 0. Conflicts on a unique constraint replace the existing row.
        return "INSERT OR REPLACE INTO `VideosData` (`videoid`,`server`,`link`,`lang`,`supportedhosts`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, VideosData value) {
        statement.bindLong(1, value.getVideoid());
        if (value.getServer() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getServer());
        }
        if (value.getLink() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLink());
        }
        if (value.getLang() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLang());
        }
        final int _tmp;
        // The boolean is stored as the integer 1 or 0. The readers convert it back with != 0, so
        // any nonzero stored value reads as true.
        _tmp = value.getSupportedhosts() ? 1 : 0;
        statement.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfFavdata = new EntityDeletionOrUpdateAdapter<Favdata>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; every other Favdata field is ignored when deleting.
        return "DELETE FROM `Favdata` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Favdata value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfVideosData = new EntityDeletionOrUpdateAdapter<VideosData>(__db) {
      @Override
      public String createQuery() {
        // A row is removed only if videoid, link, supportedhosts and server all match; lang plays
        // no part. A null link or server is bound as NULL, and since `= NULL` is never true in
        // SQL, such a value matches no row.
        return "DELETE FROM `VideosData` WHERE `videoid` = ? AND `link` = ? AND `supportedhosts` = ? AND `server` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, VideosData value) {
        // Binding order follows the WHERE clause (videoid, link, supportedhosts, server), not the
        // column order used by the insert adapter.
        statement.bindLong(1, value.getVideoid());
        if (value.getLink() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLink());
        }
        final int _tmp;
        _tmp = value.getSupportedhosts() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (value.getServer() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getServer());
        }
      }
    };
  }

  /**
   * Suspends until the insert finishes and resumes with the Long from insertAndReturnId, which is
   * the row ID of the written row.
   */
  @Override
  public Object insertFavdata(final Favdata data, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // endTransaction in the finally block commits only if setTransactionSuccessful ran first;
        // if the insert throws, the exception propagates and the transaction is ended uncommitted.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfFavdata.insertAndReturnId(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Same transaction pattern as insertFavdata, applied to VideosData, and resumes with the new row
   * ID.
   */
  @Override
  public Object insertvideos(final VideosData data, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfVideosData.insertAndReturnId(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Resumes with Unit because the work yields no value. This method issues a delete on Favdata
   * only and touches no VideosData row itself.
   */
  @Override
  public Object deleteFav(final Favdata data, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the Favdata's id into the DELETE statement and runs it; a missing id
          // deletes nothing and raises no error.
          __deletionAdapterOfFavdata.handle(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes the VideosData rows that match on all four key columns, inside its own transaction,
   * then resumes with Unit.
   */
  @Override
  public Object deleteVideo(final VideosData data, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfVideosData.handle(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Resumes with a ReadFav built from the first favdata row whose title equals the argument, or
   * with null if none matches. Only one result is returned even when several rows share the title.
   */
  @Override
  public Object queryReadbytitle(final String title,
      final Continuation<? super ReadFav> $completion) {
    // The query object is taken from Room's pool and must go back through release(), which the
    // inner finally block does after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favdata WHERE title = ?", 1);
    int _argIndex = 1;
    // A null title is bound as NULL, and `title = NULL` matches nothing, so a null argument always
    // resumes with null.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ReadFav>() {
      @Override
      public ReadFav call() throws Exception {
        __db.beginTransaction();
        try {
          // The cursor stays open across both passes and the relationship fetch, and the inner
          // finally block closes it on every path.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are looked up by name once, before any row is read; a missing
            // column throws before any object is built.
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "typeList");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
            // Maps each favdata id to the list that will hold its VideosData rows. Pre-seeding it
            // with empty lists restricts the fetch to exactly these keys.
            final LongSparseArray<ArrayList<VideosData>> _collectionVideosData = new LongSparseArray<ArrayList<VideosData>>(10);
            // First pass: record every distinct id. Rows with ids 3, 5, 3 yield two keys, 3 and 5,
            // and the second 3 reuses the list created for the first.
            while (_cursor.moveToNext()) {
              final long _key;
              _key = _cursor.getLong(_cursorIndexOfId);
              ArrayList<VideosData> _tmpRelation = _collectionVideosData.get(_key);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<VideosData>();
                _collectionVideosData.put(_key, _tmpRelation);
              }
            }
            // The first loop leaves the cursor past the last row. Rewinding to -1 lets the second
            // pass start again from row 0; without it a moveToNext loop would see no rows.
            _cursor.moveToPosition(-1);
            // Fills the pre-seeded lists in place, inside the same transaction, so the video rows
            // come from the same database state as the favdata rows.
            __fetchRelationshipVideosDataAscomQuarinexFunModelRoomFavVideosData(_collectionVideosData);
            final ReadFav _result;
            // An empty cursor leaves the result null; otherwise only the first row becomes the
            // ReadFav.
            if (_cursor.moveToFirst()) {
              final Favdata _tmpFav;
              // A Favdata is built unless all six columns are NULL. An all-NULL row still yields a
              // ReadFav, but with a null Favdata.
              if (! (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTypeList) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfData) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfReadTime))) {
                _tmpFav = new Favdata();
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpFav.setType(null);
                } else {
                  _tmpFav.setType(_cursor.getString(_cursorIndexOfType));
                }
                if (_cursor.isNull(_cursorIndexOfTypeList)) {
                  _tmpFav.setTypeList(null);
                } else {
                  _tmpFav.setTypeList(_cursor.getString(_cursorIndexOfTypeList));
                }
                _tmpFav.setId(_cursor.getLong(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfData)) {
                  _tmpFav.setData(null);
                } else {
                  _tmpFav.setData(_cursor.getString(_cursorIndexOfData));
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpFav.setTitle(null);
                } else {
                  _tmpFav.setTitle(_cursor.getString(_cursorIndexOfTitle));
                }
                _tmpFav.setReadTime(_cursor.getLong(_cursorIndexOfReadTime));
              } else {
                _tmpFav = null;
              }
              // Returns the same list object the fetch filled, so favdata rows with equal ids
              // would share one list.
              ArrayList<VideosData> _tmpUrls_linksCollection = _collectionVideosData.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpUrls_linksCollection == null) {
                _tmpUrls_linksCollection = new ArrayList<VideosData>();
              }
              _result = new ReadFav(_tmpFav,_tmpUrls_linksCollection);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closing the cursor and releasing the statement run before the outer finally ends the
            // transaction, even when building the result throws.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Same two-pass read as queryReadbytitle, but matched by id. The long is bound directly, so an
   * id of 0 looks for a stored 0, not for NULL.
   */
  @Override
  public Object queryReadFav(final long id, final Continuation<? super ReadFav> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favdata WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ReadFav>() {
      @Override
      public ReadFav call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "typeList");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
            final LongSparseArray<ArrayList<VideosData>> _collectionVideosData = new LongSparseArray<ArrayList<VideosData>>(10);
            while (_cursor.moveToNext()) {
              final long _key;
              _key = _cursor.getLong(_cursorIndexOfId);
              ArrayList<VideosData> _tmpRelation = _collectionVideosData.get(_key);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<VideosData>();
                _collectionVideosData.put(_key, _tmpRelation);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipVideosDataAscomQuarinexFunModelRoomFavVideosData(_collectionVideosData);
            final ReadFav _result;
            // At most one ReadFav results: the first matching row, or null when no row has this
            // id.
            if (_cursor.moveToFirst()) {
              final Favdata _tmpFav;
              if (! (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTypeList) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfData) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfReadTime))) {
                _tmpFav = new Favdata();
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpFav.setType(null);
                } else {
                  _tmpFav.setType(_cursor.getString(_cursorIndexOfType));
                }
                if (_cursor.isNull(_cursorIndexOfTypeList)) {
                  _tmpFav.setTypeList(null);
                } else {
                  _tmpFav.setTypeList(_cursor.getString(_cursorIndexOfTypeList));
                }
                _tmpFav.setId(_cursor.getLong(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfData)) {
                  _tmpFav.setData(null);
                } else {
                  _tmpFav.setData(_cursor.getString(_cursorIndexOfData));
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpFav.setTitle(null);
                } else {
                  _tmpFav.setTitle(_cursor.getString(_cursorIndexOfTitle));
                }
                _tmpFav.setReadTime(_cursor.getLong(_cursorIndexOfReadTime));
              } else {
                _tmpFav = null;
              }
              // Attaches the VideosData rows whose videoid equals this favdata id; the list is
              // empty when none exist.
              ArrayList<VideosData> _tmpUrls_linksCollection = _collectionVideosData.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpUrls_linksCollection == null) {
                _tmpUrls_linksCollection = new ArrayList<VideosData>();
              }
              _result = new ReadFav(_tmpFav,_tmpUrls_linksCollection);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns a ReadFav for every favdata row, newest readTime first. The statement has no
   * arguments, so none is bound.
   */
  @Override
  public Object queryAllReadFav(final Continuation<? super List<ReadFav>> $completion) {
    // Columns are listed with explicit aliases so the cursor names match the getColumnIndexOrThrow
    // lookups below; DESC puts a readTime of 2000 before one of 1000.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `favdata`.`type` AS `type`, `favdata`.`typeList` AS `typeList`, `favdata`.`id` AS `id`, `favdata`.`data` AS `data`, `favdata`.`title` AS `title`, `favdata`.`readTime` AS `readTime` FROM favdata ORDER BY readTime DESC", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ReadFav>>() {
      @Override
      public List<ReadFav> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "typeList");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
            final LongSparseArray<ArrayList<VideosData>> _collectionVideosData = new LongSparseArray<ArrayList<VideosData>>(10);
            // First pass collects the ids; it must finish before the fetch so that every row's
            // list exists when videos are added.
            while (_cursor.moveToNext()) {
              final long _key;
              _key = _cursor.getLong(_cursorIndexOfId);
              ArrayList<VideosData> _tmpRelation = _collectionVideosData.get(_key);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<VideosData>();
                _collectionVideosData.put(_key, _tmpRelation);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipVideosDataAscomQuarinexFunModelRoomFavVideosData(_collectionVideosData);
            // getCount sizes the list to the number of rows, which equals the number of ReadFav
            // items added below.
            final List<ReadFav> _result = new ArrayList<ReadFav>(_cursor.getCount());
            // Second pass, starting from row 0 because of the rewind, builds one ReadFav per row
            // in readTime order.
            while (_cursor.moveToNext()) {
              final ReadFav _item;
              final Favdata _tmpFav;
              if (! (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTypeList) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfData) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfReadTime))) {
                _tmpFav = new Favdata();
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpFav.setType(null);
                } else {
                  _tmpFav.setType(_cursor.getString(_cursorIndexOfType));
                }
                if (_cursor.isNull(_cursorIndexOfTypeList)) {
                  _tmpFav.setTypeList(null);
                } else {
                  _tmpFav.setTypeList(_cursor.getString(_cursorIndexOfTypeList));
                }
                _tmpFav.setId(_cursor.getLong(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfData)) {
                  _tmpFav.setData(null);
                } else {
                  _tmpFav.setData(_cursor.getString(_cursorIndexOfData));
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpFav.setTitle(null);
                } else {
                  _tmpFav.setTitle(_cursor.getString(_cursorIndexOfTitle));
                }
                _tmpFav.setReadTime(_cursor.getLong(_cursorIndexOfReadTime));
              } else {
                _tmpFav = null;
              }
              // Each item gets the list for its own id, already holding its videos, or an empty
              // list if it has none.
              ArrayList<VideosData> _tmpUrls_linksCollection = _collectionVideosData.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpUrls_linksCollection == null) {
                _tmpUrls_linksCollection = new ArrayList<VideosData>();
              }
              _item = new ReadFav(_tmpFav,_tmpUrls_linksCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Like queryAllReadFav, but only rows whose type equals the argument, newest readTime first. A
   * null type binds NULL, which matches nothing, so it resumes with an empty list.
   */
  @Override
  public Object queryReadFavByType(final String type,
      final Continuation<? super List<ReadFav>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favdata WHERE type = ? ORDER BY readTime DESC", 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ReadFav>>() {
      @Override
      public List<ReadFav> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "typeList");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
            final LongSparseArray<ArrayList<VideosData>> _collectionVideosData = new LongSparseArray<ArrayList<VideosData>>(10);
            while (_cursor.moveToNext()) {
              final long _key;
              _key = _cursor.getLong(_cursorIndexOfId);
              ArrayList<VideosData> _tmpRelation = _collectionVideosData.get(_key);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<VideosData>();
                _collectionVideosData.put(_key, _tmpRelation);
              }
            }
            // Rewind after the id-collecting pass so the building loop below sees every row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipVideosDataAscomQuarinexFunModelRoomFavVideosData(_collectionVideosData);
            final List<ReadFav> _result = new ArrayList<ReadFav>(_cursor.getCount());
            // Builds one ReadFav per matching row; with no matching rows the loop never runs and
            // an empty list is returned.
            while (_cursor.moveToNext()) {
              final ReadFav _item;
              final Favdata _tmpFav;
              if (! (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTypeList) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfData) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfReadTime))) {
                _tmpFav = new Favdata();
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpFav.setType(null);
                } else {
                  _tmpFav.setType(_cursor.getString(_cursorIndexOfType));
                }
                if (_cursor.isNull(_cursorIndexOfTypeList)) {
                  _tmpFav.setTypeList(null);
                } else {
                  _tmpFav.setTypeList(_cursor.getString(_cursorIndexOfTypeList));
                }
                _tmpFav.setId(_cursor.getLong(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfData)) {
                  _tmpFav.setData(null);
                } else {
                  _tmpFav.setData(_cursor.getString(_cursorIndexOfData));
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpFav.setTitle(null);
                } else {
                  _tmpFav.setTitle(_cursor.getString(_cursorIndexOfTitle));
                }
                _tmpFav.setReadTime(_cursor.getLong(_cursorIndexOfReadTime));
              } else {
                _tmpFav = null;
              }
              // Lookup uses the same id column read in the first pass, so the list matches the key
              // seeded for this row.
              ArrayList<VideosData> _tmpUrls_linksCollection = _collectionVideosData.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpUrls_linksCollection == null) {
                _tmpUrls_linksCollection = new ArrayList<VideosData>();
              }
              _item = new ReadFav(_tmpFav,_tmpUrls_linksCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns the VideosData rows for one videoid as plain objects, with no relationship fetch. It
   * resumes with an empty list when none match.
   */
  @Override
  public Object queryAllvideos(final long videoid,
      final Continuation<? super List<VideosData>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM videosdata WHERE videoid = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, videoid);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<VideosData>>() {
      @Override
      public List<VideosData> call() throws Exception {
        __db.beginTransaction();
        try {
          // A single pass reads this cursor, so it is opened without the copy option the ReadFav
          // queries pass.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfVideoid = CursorUtil.getColumnIndexOrThrow(_cursor, "videoid");
            final int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
            final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
            final int _cursorIndexOfSupportedhosts = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedhosts");
            final List<VideosData> _result = new ArrayList<VideosData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final VideosData _item;
              final long _tmpVideoid;
              // videoid is read as a primitive long with no null check, unlike the String columns
              // below.
              _tmpVideoid = _cursor.getLong(_cursorIndexOfVideoid);
              final String _tmpServer;
              if (_cursor.isNull(_cursorIndexOfServer)) {
                _tmpServer = null;
              } else {
                _tmpServer = _cursor.getString(_cursorIndexOfServer);
              }
              final String _tmpLink;
              if (_cursor.isNull(_cursorIndexOfLink)) {
                _tmpLink = null;
              } else {
                _tmpLink = _cursor.getString(_cursorIndexOfLink);
              }
              final String _tmpLang;
              if (_cursor.isNull(_cursorIndexOfLang)) {
                _tmpLang = null;
              } else {
                _tmpLang = _cursor.getString(_cursorIndexOfLang);
              }
              final boolean _tmpSupportedhosts;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSupportedhosts);
              // Any nonzero stored integer becomes true, mirroring the 1/0 written by the insert
              // adapter.
              _tmpSupportedhosts = _tmp != 0;
              // The constructor takes the fields in column order: videoid, server, link, lang,
              // supportedhosts.
              _item = new VideosData(_tmpVideoid,_tmpServer,_tmpLink,_tmpLang,_tmpSupportedhosts);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list because no column needs a type converter; the one boolean is converted
   * inline to and from 1/0.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Loads the VideosData rows for every key in the map, in batches of at most 999 keys.
  private void __fetchRelationshipVideosDataAscomQuarinexFunModelRoomFavVideosData(
      final LongSparseArray<ArrayList<VideosData>> _map) {
    // With no keys there is nothing to fetch, and the caller's lists stay empty.
    if (_map.isEmpty()) {
      return;
    }
    // 999 is SQLite's classic upper limit on bound parameters per statement, so larger key sets
    // are split. For 2100 keys the recursion runs with batches of 999, 999 and 102.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<VideosData>> _tmpInnerMap = new LongSparseArray<ArrayList<VideosData>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch map holds the caller's own ArrayList objects as values, so rows added during
        // the recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When a batch reaches 999 keys it is fetched at once, and a fresh map collects the next
        // batch.
        if (_tmpIndex == 999) {
          __fetchRelationshipVideosDataAscomQuarinexFunModelRoomFavVideosData(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<VideosData>>(999);
          _tmpIndex = 0;
        }
      }
      // Fetches the last partial batch, e.g. the final 102 keys in the 2100 example.
      if (_tmpIndex > 0) {
        __fetchRelationshipVideosDataAscomQuarinexFunModelRoomFavVideosData(_tmpInnerMap);
      }
      // Returning here keeps the oversized map from being used in one IN clause.
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `videoid`,`server`,`link`,`lang`,`supportedhosts` FROM `VideosData` WHERE `videoid` IN (");
    final int _inputSize = _map.size();
    // Adds one comma-separated placeholder per key, so 3 keys produce `IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys, one for each placeholder.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, which for a LongSparseArray is ascending key order;
    // position 1 gets the smallest key.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No transaction is opened here; the call runs inside the transaction already open in the
    // calling query method.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "videoid");
      // If the cursor has no videoid column, no row can be matched to a key, so the method returns
      // and leaves the lists empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfVideoid = CursorUtil.getColumnIndexOrThrow(_cursor, "videoid");
      final int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfSupportedhosts = CursorUtil.getColumnIndexOrThrow(_cursor, "supportedhosts");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // The videoid of each video row is the key that links it to the favdata id whose list
        // should receive it.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<VideosData> _tmpGeneréCollectionVideosData = _map.get(_tmpKey);
        // Only rows whose videoid is a key of this map are added; the lookup returns null for any
        // other value.
        if (_tmpGeneréCollectionVideosData != null) {
          final VideosData _item_1;
          final long _tmpVideoid;
          _tmpVideoid = _cursor.getLong(_cursorIndexOfVideoid);
          final String _tmpServer;
          if (_cursor.isNull(_cursorIndexOfServer)) {
            _tmpServer = null;
          } else {
            _tmpServer = _cursor.getString(_cursorIndexOfServer);
          }
          final String _tmpLink;
          if (_cursor.isNull(_cursorIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
          }
          final String _tmpLang;
          if (_cursor.isNull(_cursorIndexOfLang)) {
            _tmpLang = null;
          } else {
            _tmpLang = _cursor.getString(_cursorIndexOfLang);
          }
          final boolean _tmpSupportedhosts;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfSupportedhosts);
          _tmpSupportedhosts = _tmp != 0;
          _item_1 = new VideosData(_tmpVideoid,_tmpServer,_tmpLink,_tmpLang,_tmpSupportedhosts);
          // Appends in cursor order, so a favdata id with three video rows ends up with a
          // three-element list.
          _tmpGeneréCollectionVideosData.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even when reading a row throws, before control returns to the
      // caller's loops.
      _cursor.close();
    }
  }
}
