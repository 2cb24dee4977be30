/*
 * Opens the local SQLite store through Room for four tables: romaneios, their volumes,
 * conferências, and the volumes read during a conferência. createOpenHelper supplies a
 * RoomOpenHelper delegate that creates the schema on a fresh file and checks the schema after
 * migration. On every open the delegate turns on foreign-key enforcement, so the cascade deletes
 * between the tables take effect, and then runs any registered callbacks. The invalidation tracker
 * watches the same four tables, clearAllTables empties them in one transaction, and each DAO
 * accessor lazily builds a single shared DAO bound to this database.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.os.Build;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao.ConferenciaLocalDAO;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao.ConferenciaLocalDAO_Impl;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao.RomaneioLocalDAO;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao.RomaneioLocalDAO_Impl;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao.RomaneioVolumeLocalDAO;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao.RomaneioVolumeLocalDAO_Impl;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao.VolumeConferidoDAO;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao.VolumeConferidoDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete LocalDatabase whose DAO getters all pass this instance to the DAO implementations, so
 * every DAO shares the same open helper and transactions.
 */
public class LocalDatabase_Impl extends LocalDatabase {
  /**
   * Cached DAO, null until first requested; volatile so the unlocked read in the accessor sees a
   * fully constructed object published by another thread.
   */
  private volatile RomaneioLocalDAO _romaneioLocalDAO;

  private volatile ConferenciaLocalDAO _conferenciaLocalDAO;

  private volatile RomaneioVolumeLocalDAO _romaneioVolumeLocalDAO;

  private volatile VolumeConferidoDAO _volumeConferidoDAO;

  /**
   * Builds the open helper that Room uses for every connection; the callback decides whether to
   * create, validate or just open the schema.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 is passed to the delegate; the first string given to RoomOpenHelper after
    // the delegate is the same value createAllTables stores in room_master_table, which Room
    // compares on open to detect a schema that no longer matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Parent table for the other three; id_romaneio is the local key, kept separate from
        // id_romaneio_antara, which is a required column of its own.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `romaneios_locais` (`id_romaneio` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_romaneio_antara` INTEGER NOT NULL, `nr_romaneio` INTEGER NOT NULL, `cd_tipo_romaneio` TEXT, `nm_tipo_romaneio` TEXT, `cd_cliente` INTEGER, `nm_fantasia_cliente` TEXT, `dt_emissao_formatted` TEXT, `cd_empresa` INTEGER NOT NULL, `id_operacao_saida` INTEGER, `id_operacao_entrada` INTEGER, `nm_usuario` TEXT)");
        // Each volume must belong to a romaneio; with enforcement on, deleting a romaneio deletes
        // its volumes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `romaneios_volumes_locais` (`id_volume` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_volume_antara` INTEGER NOT NULL, `nr_volume` INTEGER NOT NULL, `cd_produto` TEXT NOT NULL, `nm_produto` TEXT NOT NULL, `qtde_principal` REAL NOT NULL, `cd_unidade_principal` TEXT NOT NULL, `qtde_gerencial` REAL NOT NULL, `cd_unidade_gerencial` TEXT NOT NULL, `id_romaneio` INTEGER NOT NULL, FOREIGN KEY(`id_romaneio`) REFERENCES `romaneios_locais`(`id_romaneio`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unlike the tables, the indexes have no IF NOT EXISTS, so these statements only succeed
        // when the index is absent, as on a freshly created file; the index lets lookups and
        // cascades by id_romaneio avoid a full scan.
        _db.execSQL("CREATE  INDEX `index_romaneios_volumes_locais_id_romaneio` ON `romaneios_volumes_locais` (`id_romaneio`)");
        // Conferências also hang off a romaneio with ON DELETE CASCADE; situacao_conferencia is
        // required while dt_efetivado may stay null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conferencias_locais` (`id_conferencia` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_romaneio` INTEGER NOT NULL, `situacao_conferencia` TEXT NOT NULL, `dt_efetivado` TEXT, `ticket_envio` TEXT, FOREIGN KEY(`id_romaneio`) REFERENCES `romaneios_locais`(`id_romaneio`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_conferencias_locais_id_romaneio` ON `conferencias_locais` (`id_romaneio`)");
        // A read code always belongs to a conferência, but id_volume may be null, so a code that
        // matched no volume can still be stored. Deleting one romaneio removes its conferências
        // and volumes, and those deletes in turn remove every volumes_conferidos row that points
        // at either of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `volumes_conferidos` (`id_volume_conferido` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_conferencia` INTEGER NOT NULL, `id_volume` INTEGER, `tx_codigo_lido` TEXT NOT NULL, FOREIGN KEY(`id_conferencia`) REFERENCES `conferencias_locais`(`id_conferencia`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`id_volume`) REFERENCES `romaneios_volumes_locais`(`id_volume`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_volumes_conferidos_id_conferencia` ON `volumes_conferidos` (`id_conferencia`)");
        _db.execSQL("CREATE  INDEX `index_volumes_conferidos_id_volume` ON `volumes_conferidos` (`id_volume`)");
        // Room's bookkeeping table; its single row holds the identity string checked on later
        // opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"62967079dbd4c96b664c1fa5c56f05e2\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `romaneios_locais`");
        _db.execSQL("DROP TABLE IF EXISTS `romaneios_volumes_locais`");
        _db.execSQL("DROP TABLE IF EXISTS `conferencias_locais`");
        _db.execSQL("DROP TABLE IF EXISTS `volumes_conferidos`");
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
        // The database reference is stored before anything else so the tracker and callbacks below
        // can use it.
        mDatabase = _db;
        // SQLite enforces foreign keys per connection and leaves them off by default, so without
        // this every ON DELETE CASCADE clause above would be ignored.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // The tracker sets up its change tracking on this connection before callbacks run, so
        // their writes can already be observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRomaneiosLocais = new HashMap<String, TableInfo.Column>(12);
        _columnsRomaneiosLocais.put("id_romaneio", new TableInfo.Column("id_romaneio", "INTEGER", true, 1));
        _columnsRomaneiosLocais.put("id_romaneio_antara", new TableInfo.Column("id_romaneio_antara", "INTEGER", true, 0));
        _columnsRomaneiosLocais.put("nr_romaneio", new TableInfo.Column("nr_romaneio", "INTEGER", true, 0));
        _columnsRomaneiosLocais.put("cd_tipo_romaneio", new TableInfo.Column("cd_tipo_romaneio", "TEXT", false, 0));
        _columnsRomaneiosLocais.put("nm_tipo_romaneio", new TableInfo.Column("nm_tipo_romaneio", "TEXT", false, 0));
        _columnsRomaneiosLocais.put("cd_cliente", new TableInfo.Column("cd_cliente", "INTEGER", false, 0));
        _columnsRomaneiosLocais.put("nm_fantasia_cliente", new TableInfo.Column("nm_fantasia_cliente", "TEXT", false, 0));
        _columnsRomaneiosLocais.put("dt_emissao_formatted", new TableInfo.Column("dt_emissao_formatted", "TEXT", false, 0));
        _columnsRomaneiosLocais.put("cd_empresa", new TableInfo.Column("cd_empresa", "INTEGER", true, 0));
        _columnsRomaneiosLocais.put("id_operacao_saida", new TableInfo.Column("id_operacao_saida", "INTEGER", false, 0));
        _columnsRomaneiosLocais.put("id_operacao_entrada", new TableInfo.Column("id_operacao_entrada", "INTEGER", false, 0));
        _columnsRomaneiosLocais.put("nm_usuario", new TableInfo.Column("nm_usuario", "TEXT", false, 0));
        // This table declares no foreign keys or indexes, so the file must have none for the
        // comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRomaneiosLocais = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRomaneiosLocais = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRomaneiosLocais = new TableInfo("romaneios_locais", _columnsRomaneiosLocais, _foreignKeysRomaneiosLocais, _indicesRomaneiosLocais);
        final TableInfo _existingRomaneiosLocais = TableInfo.read(_db, "romaneios_locais");
        if (! _infoRomaneiosLocais.equals(_existingRomaneiosLocais)) {
          throw new IllegalStateException("Migration didn't properly handle romaneios_locais(com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioLocal).\n"
                  + " Expected:\n" + _infoRomaneiosLocais + "\n"
                  + " Found:\n" + _existingRomaneiosLocais);
        }
        final HashMap<String, TableInfo.Column> _columnsRomaneiosVolumesLocais = new HashMap<String, TableInfo.Column>(10);
        _columnsRomaneiosVolumesLocais.put("id_volume", new TableInfo.Column("id_volume", "INTEGER", true, 1));
        _columnsRomaneiosVolumesLocais.put("id_volume_antara", new TableInfo.Column("id_volume_antara", "INTEGER", true, 0));
        _columnsRomaneiosVolumesLocais.put("nr_volume", new TableInfo.Column("nr_volume", "INTEGER", true, 0));
        _columnsRomaneiosVolumesLocais.put("cd_produto", new TableInfo.Column("cd_produto", "TEXT", true, 0));
        _columnsRomaneiosVolumesLocais.put("nm_produto", new TableInfo.Column("nm_produto", "TEXT", true, 0));
        _columnsRomaneiosVolumesLocais.put("qtde_principal", new TableInfo.Column("qtde_principal", "REAL", true, 0));
        _columnsRomaneiosVolumesLocais.put("cd_unidade_principal", new TableInfo.Column("cd_unidade_principal", "TEXT", true, 0));
        _columnsRomaneiosVolumesLocais.put("qtde_gerencial", new TableInfo.Column("qtde_gerencial", "REAL", true, 0));
        _columnsRomaneiosVolumesLocais.put("cd_unidade_gerencial", new TableInfo.Column("cd_unidade_gerencial", "TEXT", true, 0));
        _columnsRomaneiosVolumesLocais.put("id_romaneio", new TableInfo.Column("id_romaneio", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRomaneiosVolumesLocais = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, local
        // columns and referenced columns, matching the clause in the CREATE statement.
        _foreignKeysRomaneiosVolumesLocais.add(new TableInfo.ForeignKey("romaneios_locais", "CASCADE", "NO ACTION", Arrays.asList("id_romaneio"), Arrays.asList("id_romaneio")));
        final HashSet<TableInfo.Index> _indicesRomaneiosVolumesLocais = new HashSet<TableInfo.Index>(1);
        // The false marks a non-unique index; its name and column must equal what createAllTables
        // created.
        _indicesRomaneiosVolumesLocais.add(new TableInfo.Index("index_romaneios_volumes_locais_id_romaneio", false, Arrays.asList("id_romaneio")));
        final TableInfo _infoRomaneiosVolumesLocais = new TableInfo("romaneios_volumes_locais", _columnsRomaneiosVolumesLocais, _foreignKeysRomaneiosVolumesLocais, _indicesRomaneiosVolumesLocais);
        final TableInfo _existingRomaneiosVolumesLocais = TableInfo.read(_db, "romaneios_volumes_locais");
        if (! _infoRomaneiosVolumesLocais.equals(_existingRomaneiosVolumesLocais)) {
          throw new IllegalStateException("Migration didn't properly handle romaneios_volumes_locais(com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioVolumeLocal).\n"
                  + " Expected:\n" + _infoRomaneiosVolumesLocais + "\n"
                  + " Found:\n" + _existingRomaneiosVolumesLocais);
        }
        final HashMap<String, TableInfo.Column> _columnsConferenciasLocais = new HashMap<String, TableInfo.Column>(5);
        _columnsConferenciasLocais.put("id_conferencia", new TableInfo.Column("id_conferencia", "INTEGER", true, 1));
        _columnsConferenciasLocais.put("id_romaneio", new TableInfo.Column("id_romaneio", "INTEGER", true, 0));
        _columnsConferenciasLocais.put("situacao_conferencia", new TableInfo.Column("situacao_conferencia", "TEXT", true, 0));
        _columnsConferenciasLocais.put("dt_efetivado", new TableInfo.Column("dt_efetivado", "TEXT", false, 0));
        _columnsConferenciasLocais.put("ticket_envio", new TableInfo.Column("ticket_envio", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConferenciasLocais = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysConferenciasLocais.add(new TableInfo.ForeignKey("romaneios_locais", "CASCADE", "NO ACTION", Arrays.asList("id_romaneio"), Arrays.asList("id_romaneio")));
        final HashSet<TableInfo.Index> _indicesConferenciasLocais = new HashSet<TableInfo.Index>(1);
        _indicesConferenciasLocais.add(new TableInfo.Index("index_conferencias_locais_id_romaneio", false, Arrays.asList("id_romaneio")));
        final TableInfo _infoConferenciasLocais = new TableInfo("conferencias_locais", _columnsConferenciasLocais, _foreignKeysConferenciasLocais, _indicesConferenciasLocais);
        final TableInfo _existingConferenciasLocais = TableInfo.read(_db, "conferencias_locais");
        if (! _infoConferenciasLocais.equals(_existingConferenciasLocais)) {
          throw new IllegalStateException("Migration didn't properly handle conferencias_locais(com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.ConferenciaLocal).\n"
                  + " Expected:\n" + _infoConferenciasLocais + "\n"
                  + " Found:\n" + _existingConferenciasLocais);
        }
        final HashMap<String, TableInfo.Column> _columnsVolumesConferidos = new HashMap<String, TableInfo.Column>(4);
        _columnsVolumesConferidos.put("id_volume_conferido", new TableInfo.Column("id_volume_conferido", "INTEGER", true, 1));
        _columnsVolumesConferidos.put("id_conferencia", new TableInfo.Column("id_conferencia", "INTEGER", true, 0));
        // NOT NULL is false here because id_volume is nullable, unlike the other columns of this
        // table.
        _columnsVolumesConferidos.put("id_volume", new TableInfo.Column("id_volume", "INTEGER", false, 0));
        _columnsVolumesConferidos.put("tx_codigo_lido", new TableInfo.Column("tx_codigo_lido", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVolumesConferidos = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysVolumesConferidos.add(new TableInfo.ForeignKey("conferencias_locais", "CASCADE", "NO ACTION", Arrays.asList("id_conferencia"), Arrays.asList("id_conferencia")));
        _foreignKeysVolumesConferidos.add(new TableInfo.ForeignKey("romaneios_volumes_locais", "CASCADE", "NO ACTION", Arrays.asList("id_volume"), Arrays.asList("id_volume")));
        final HashSet<TableInfo.Index> _indicesVolumesConferidos = new HashSet<TableInfo.Index>(2);
        _indicesVolumesConferidos.add(new TableInfo.Index("index_volumes_conferidos_id_conferencia", false, Arrays.asList("id_conferencia")));
        _indicesVolumesConferidos.add(new TableInfo.Index("index_volumes_conferidos_id_volume", false, Arrays.asList("id_volume")));
        final TableInfo _infoVolumesConferidos = new TableInfo("volumes_conferidos", _columnsVolumesConferidos, _foreignKeysVolumesConferidos, _indicesVolumesConferidos);
        final TableInfo _existingVolumesConferidos = TableInfo.read(_db, "volumes_conferidos");
        if (! _infoVolumesConferidos.equals(_existingVolumesConferidos)) {
          throw new IllegalStateException("Migration didn't properly handle volumes_conferidos(com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.VolumeConferido).\n"
                  + " Expected:\n" + _infoVolumesConferidos + "\n"
                  + " Found:\n" + _existingVolumesConferidos);
        }
      }
    }, "62967079dbd4c96b664c1fa5c56f05e2", "086ed8eefa5f8c167740df82b64a2228");
    // The helper gets the file name and the callback above; the factory from the configuration
    // decides which SQLite implementation backs it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the created tables, otherwise writes to an unlisted table would not
    // notify observers.
    return new InvalidationTracker(this, "romaneios_locais","romaneios_volumes_locais","conferencias_locais","volumes_conferidos");
  }

  /**
   * Empties all four tables while keeping the schema, then compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Fails fast on the main thread, since the deletes and VACUUM below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferred checks run only at commit, when every table is empty, so the order of the
        // deletes cannot fail a constraint partway through.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With enforcement on, deleting the parents first already cascades into the child tables;
      // the later deletes clear anything left.
      _db.execSQL("DELETE FROM `romaneios_locais`");
      _db.execSQL("DELETE FROM `romaneios_volumes_locais`");
      _db.execSQL("DELETE FROM `conferencias_locais`");
      _db.execSQL("DELETE FROM `volumes_conferidos`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failure: without setTransactionSuccessful the transaction rolls back,
      // and enforcement is switched back on for older devices.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces the write-ahead log back into the main file; the cursor is closed at once because
      // only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when a caller still holds an outer
      // one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the unlocked read serves the common case, and the lock is only taken
   * until the first DAO exists.
   */
  @Override
  public RomaneioLocalDAO romaneioLocalDAO() {
    if (_romaneioLocalDAO != null) {
      return _romaneioLocalDAO;
    } else {
      // Locks on the database instance; the second null check stops two threads that both saw null
      // from building two DAOs.
      synchronized(this) {
        if(_romaneioLocalDAO == null) {
          _romaneioLocalDAO = new RomaneioLocalDAO_Impl(this);
        }
        return _romaneioLocalDAO;
      }
    }
  }

  /**
   * Same lazy single-instance pattern as romaneioLocalDAO, for conferências.
   */
  @Override
  public ConferenciaLocalDAO conferenciaLocalDAO() {
    if (_conferenciaLocalDAO != null) {
      return _conferenciaLocalDAO;
    } else {
      synchronized(this) {
        if(_conferenciaLocalDAO == null) {
          _conferenciaLocalDAO = new ConferenciaLocalDAO_Impl(this);
        }
        return _conferenciaLocalDAO;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, for the volumes of a romaneio.
   */
  @Override
  public RomaneioVolumeLocalDAO romaneioVolumeLocalDAO() {
    if (_romaneioVolumeLocalDAO != null) {
      return _romaneioVolumeLocalDAO;
    } else {
      synchronized(this) {
        if(_romaneioVolumeLocalDAO == null) {
          _romaneioVolumeLocalDAO = new RomaneioVolumeLocalDAO_Impl(this);
        }
        return _romaneioVolumeLocalDAO;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, for the read volume codes.
   */
  @Override
  public VolumeConferidoDAO volumeConferidoDAO() {
    if (_volumeConferidoDAO != null) {
      return _volumeConferidoDAO;
    } else {
      synchronized(this) {
        if(_volumeConferidoDAO == null) {
          _volumeConferidoDAO = new VolumeConferidoDAO_Impl(this);
        }
        return _volumeConferidoDAO;
      }
    }
  }
}
