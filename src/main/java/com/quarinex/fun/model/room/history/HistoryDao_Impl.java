package com.quarinex.fun.model.room.history;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quarinex.fun.model.room.fav.VideosData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-style DAO for HistoryData. ReadHistory's relation names VideosData, which is not a table of
 * HistoryDatabase, so each ReadHistory is built with an empty videos list.
 */
public final class HistoryDao_Impl implements HistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HistoryData> __insertionAdapterOfHistoryData;

  private final EntityDeletionOrUpdateAdapter<HistoryData> __deletionAdapterOfHistoryData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryData = new EntityInsertionAdapter<HistoryData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets SQLite pick the next id for an entry whose id is still 0.
        return "INSERT OR ABORT INTO `historydata` (`type`,`typeList`,`id`,`data`,`title`,`readTime`) VALUES (?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HistoryData value) {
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
        statement.bindLong(6, value.getReadTime());
      }
    };
    this.__deletionAdapterOfHistoryData = new EntityDeletionOrUpdateAdapter<HistoryData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `historydata` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HistoryData value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM historydata";
        return _query;
      }
    };
  }

  @Override
  public Object insertHistorydata(final HistoryData historydata,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfHistoryData.insertAndReturnId(historydata);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteHistory(final HistoryData historydata,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfHistoryData.handle(historydata);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllHistory(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistory.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllHistory.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object queryHistory(final Continuation<? super List<ReadHistory>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM historydata ORDER BY id DESC LIMIT  3 ", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ReadHistory>>() {
      @Override
      public List<ReadHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "typeList");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
          final List<ReadHistory> _result = new ArrayList<ReadHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReadHistory _item;
            final HistoryData _tmpHistorydata;
            if (! (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTypeList) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfData) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfReadTime))) {
              _tmpHistorydata = new HistoryData();
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpHistorydata.setType(null);
              } else {
                _tmpHistorydata.setType(_cursor.getString(_cursorIndexOfType));
              }
              if (_cursor.isNull(_cursorIndexOfTypeList)) {
                _tmpHistorydata.setTypeList(null);
              } else {
                _tmpHistorydata.setTypeList(_cursor.getString(_cursorIndexOfTypeList));
              }
              _tmpHistorydata.setId(_cursor.getLong(_cursorIndexOfId));
              if (_cursor.isNull(_cursorIndexOfData)) {
                _tmpHistorydata.setData(null);
              } else {
                _tmpHistorydata.setData(_cursor.getString(_cursorIndexOfData));
              }
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpHistorydata.setTitle(null);
              } else {
                _tmpHistorydata.setTitle(_cursor.getString(_cursorIndexOfTitle));
              }
              _tmpHistorydata.setReadTime(_cursor.getLong(_cursorIndexOfReadTime));
            } else {
              _tmpHistorydata = null;
            }
            _item = new ReadHistory(_tmpHistorydata,new ArrayList<VideosData>());
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryAllLimitHistory(final Continuation<? super List<ReadHistory>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM historydata  ", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ReadHistory>>() {
      @Override
      public List<ReadHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "typeList");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
          final List<ReadHistory> _result = new ArrayList<ReadHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReadHistory _item;
            final HistoryData _tmpHistorydata;
            if (! (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTypeList) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfData) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfReadTime))) {
              _tmpHistorydata = new HistoryData();
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpHistorydata.setType(null);
              } else {
                _tmpHistorydata.setType(_cursor.getString(_cursorIndexOfType));
              }
              if (_cursor.isNull(_cursorIndexOfTypeList)) {
                _tmpHistorydata.setTypeList(null);
              } else {
                _tmpHistorydata.setTypeList(_cursor.getString(_cursorIndexOfTypeList));
              }
              _tmpHistorydata.setId(_cursor.getLong(_cursorIndexOfId));
              if (_cursor.isNull(_cursorIndexOfData)) {
                _tmpHistorydata.setData(null);
              } else {
                _tmpHistorydata.setData(_cursor.getString(_cursorIndexOfData));
              }
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpHistorydata.setTitle(null);
              } else {
                _tmpHistorydata.setTitle(_cursor.getString(_cursorIndexOfTitle));
              }
              _tmpHistorydata.setReadTime(_cursor.getLong(_cursorIndexOfReadTime));
            } else {
              _tmpHistorydata = null;
            }
            _item = new ReadHistory(_tmpHistorydata,new ArrayList<VideosData>());
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryAllReadHistory(final Continuation<? super List<ReadHistory>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM historydata ORDER BY id DESC  ", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ReadHistory>>() {
      @Override
      public List<ReadHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "typeList");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
          final List<ReadHistory> _result = new ArrayList<ReadHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReadHistory _item;
            final HistoryData _tmpHistorydata;
            if (! (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTypeList) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfData) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfReadTime))) {
              _tmpHistorydata = new HistoryData();
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpHistorydata.setType(null);
              } else {
                _tmpHistorydata.setType(_cursor.getString(_cursorIndexOfType));
              }
              if (_cursor.isNull(_cursorIndexOfTypeList)) {
                _tmpHistorydata.setTypeList(null);
              } else {
                _tmpHistorydata.setTypeList(_cursor.getString(_cursorIndexOfTypeList));
              }
              _tmpHistorydata.setId(_cursor.getLong(_cursorIndexOfId));
              if (_cursor.isNull(_cursorIndexOfData)) {
                _tmpHistorydata.setData(null);
              } else {
                _tmpHistorydata.setData(_cursor.getString(_cursorIndexOfData));
              }
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpHistorydata.setTitle(null);
              } else {
                _tmpHistorydata.setTitle(_cursor.getString(_cursorIndexOfTitle));
              }
              _tmpHistorydata.setReadTime(_cursor.getLong(_cursorIndexOfReadTime));
            } else {
              _tmpHistorydata = null;
            }
            _item = new ReadHistory(_tmpHistorydata,new ArrayList<VideosData>());
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryReadHistory(final long id, final Continuation<? super ReadHistory> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM historydata WHERE id= ? ", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ReadHistory>() {
      @Override
      public ReadHistory call() throws Exception {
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
            final ReadHistory _result;
            if (_cursor.moveToFirst()) {
              final HistoryData _tmpHistorydata;
              if (! (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTypeList) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfData) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfReadTime))) {
                _tmpHistorydata = new HistoryData();
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpHistorydata.setType(null);
                } else {
                  _tmpHistorydata.setType(_cursor.getString(_cursorIndexOfType));
                }
                if (_cursor.isNull(_cursorIndexOfTypeList)) {
                  _tmpHistorydata.setTypeList(null);
                } else {
                  _tmpHistorydata.setTypeList(_cursor.getString(_cursorIndexOfTypeList));
                }
                _tmpHistorydata.setId(_cursor.getLong(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfData)) {
                  _tmpHistorydata.setData(null);
                } else {
                  _tmpHistorydata.setData(_cursor.getString(_cursorIndexOfData));
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpHistorydata.setTitle(null);
                } else {
                  _tmpHistorydata.setTitle(_cursor.getString(_cursorIndexOfTitle));
                }
                _tmpHistorydata.setReadTime(_cursor.getLong(_cursorIndexOfReadTime));
              } else {
                _tmpHistorydata = null;
              }
              _result = new ReadHistory(_tmpHistorydata,new ArrayList<VideosData>());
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

  @Override
  public Object queryReadHistoryByType(final String type, final Continuation<? super List<ReadHistory>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM historydata WHERE typeList Like ? ", 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ReadHistory>>() {
      @Override
      public List<ReadHistory> call() throws Exception {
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
            final List<ReadHistory> _result = new ArrayList<ReadHistory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ReadHistory _item;
              final HistoryData _tmpHistorydata;
              if (! (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTypeList) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfData) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfReadTime))) {
                _tmpHistorydata = new HistoryData();
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpHistorydata.setType(null);
                } else {
                  _tmpHistorydata.setType(_cursor.getString(_cursorIndexOfType));
                }
                if (_cursor.isNull(_cursorIndexOfTypeList)) {
                  _tmpHistorydata.setTypeList(null);
                } else {
                  _tmpHistorydata.setTypeList(_cursor.getString(_cursorIndexOfTypeList));
                }
                _tmpHistorydata.setId(_cursor.getLong(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfData)) {
                  _tmpHistorydata.setData(null);
                } else {
                  _tmpHistorydata.setData(_cursor.getString(_cursorIndexOfData));
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpHistorydata.setTitle(null);
                } else {
                  _tmpHistorydata.setTitle(_cursor.getString(_cursorIndexOfTitle));
                }
                _tmpHistorydata.setReadTime(_cursor.getLong(_cursorIndexOfReadTime));
              } else {
                _tmpHistorydata = null;
              }
              _item = new ReadHistory(_tmpHistorydata,new ArrayList<VideosData>());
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

  @Override
  public Object queryReadbytitle(final String title, final Continuation<? super ReadHistory> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM historydata WHERE title=?  ", 1);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ReadHistory>() {
      @Override
      public ReadHistory call() throws Exception {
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
            final ReadHistory _result;
            if (_cursor.moveToFirst()) {
              final HistoryData _tmpHistorydata;
              if (! (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfTypeList) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfData) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfReadTime))) {
                _tmpHistorydata = new HistoryData();
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpHistorydata.setType(null);
                } else {
                  _tmpHistorydata.setType(_cursor.getString(_cursorIndexOfType));
                }
                if (_cursor.isNull(_cursorIndexOfTypeList)) {
                  _tmpHistorydata.setTypeList(null);
                } else {
                  _tmpHistorydata.setTypeList(_cursor.getString(_cursorIndexOfTypeList));
                }
                _tmpHistorydata.setId(_cursor.getLong(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfData)) {
                  _tmpHistorydata.setData(null);
                } else {
                  _tmpHistorydata.setData(_cursor.getString(_cursorIndexOfData));
                }
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpHistorydata.setTitle(null);
                } else {
                  _tmpHistorydata.setTitle(_cursor.getString(_cursorIndexOfTitle));
                }
                _tmpHistorydata.setReadTime(_cursor.getLong(_cursorIndexOfReadTime));
              } else {
                _tmpHistorydata = null;
              }
              _result = new ReadHistory(_tmpHistorydata,new ArrayList<VideosData>());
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
