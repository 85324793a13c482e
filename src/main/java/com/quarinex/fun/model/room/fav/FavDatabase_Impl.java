package com.quarinex.fun.model.room.fav;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room-style database for Favdata and VideosData (version 1); Room.databaseBuilder finds it by
 * the name FavDatabase_Impl. The tables are the ones FavDao_Impl writes: favdata with a unique
 * title, and VideosData keyed by videoid, link, supportedhosts and server.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavDatabase_Impl extends FavDatabase {
  private volatile FavDao _favDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favdata` (`type` TEXT NOT NULL, `typeList` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT NOT NULL, `title` TEXT NOT NULL, `readTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favdata_title` ON `favdata` (`title`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideosData` (`videoid` INTEGER NOT NULL, `server` TEXT NOT NULL, `link` TEXT NOT NULL, `lang` TEXT NOT NULL, `supportedhosts` INTEGER NOT NULL, PRIMARY KEY(`videoid`, `link`, `supportedhosts`, `server`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6cdf27b1593869ceadfaed5f87670a7a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `favdata`");
        _db.execSQL("DROP TABLE IF EXISTS `VideosData`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFavdata = new HashMap<String, TableInfo.Column>(6);
        _columnsFavdata.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavdata.put("typeList", new TableInfo.Column("typeList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavdata.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavdata.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavdata.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavdata.put("readTime", new TableInfo.Column("readTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavdata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavdata = new HashSet<TableInfo.Index>(1);
        _indicesFavdata.add(new TableInfo.Index("index_favdata_title", true, Arrays.asList("title"), Arrays.asList("ASC")));
        final TableInfo _infoFavdata = new TableInfo("favdata", _columnsFavdata, _foreignKeysFavdata, _indicesFavdata);
        final TableInfo _existingFavdata = TableInfo.read(_db, "favdata");
        if (! _infoFavdata.equals(_existingFavdata)) {
          return new RoomOpenHelper.ValidationResult(false, "favdata(com.quarinex.fun.model.room.fav.Favdata).\n"
                  + " Expected:\n" + _infoFavdata + "\n"
                  + " Found:\n" + _existingFavdata);
        }
        final HashMap<String, TableInfo.Column> _columnsVideosData = new HashMap<String, TableInfo.Column>(5);
        _columnsVideosData.put("videoid", new TableInfo.Column("videoid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideosData.put("server", new TableInfo.Column("server", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideosData.put("link", new TableInfo.Column("link", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideosData.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideosData.put("supportedhosts", new TableInfo.Column("supportedhosts", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideosData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideosData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideosData = new TableInfo("VideosData", _columnsVideosData, _foreignKeysVideosData, _indicesVideosData);
        final TableInfo _existingVideosData = TableInfo.read(_db, "VideosData");
        if (! _infoVideosData.equals(_existingVideosData)) {
          return new RoomOpenHelper.ValidationResult(false, "VideosData(com.quarinex.fun.model.room.fav.VideosData).\n"
                  + " Expected:\n" + _infoVideosData + "\n"
                  + " Found:\n" + _existingVideosData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6cdf27b1593869ceadfaed5f87670a7a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favdata","VideosData");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `favdata`");
      _db.execSQL("DELETE FROM `VideosData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FavDao.class, FavDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public FavDao readFavDao() {
    if (_favDao != null) {
      return _favDao;
    } else {
      synchronized(this) {
        if(_favDao == null) {
          _favDao = new FavDao_Impl(this);
        }
        return _favDao;
      }
    }
  }
}
