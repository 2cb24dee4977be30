/*
 * Implements the checked-volume DAO directly on a RoomDatabase. Inserts and deletes go through
 * adapters created once in the constructor, and each runs in its own transaction. The three reads
 * acquire a pooled RoomSQLiteQuery, bind their arguments by position and map cursor columns to
 * VolumeConferido. Each read closes its cursor and releases its statement in finally. The two
 * single-row lookups return the first matching row or null.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.VolumeConferido;

import java.util.ArrayList;
import java.util.List;

public class VolumeConferidoDAO_Impl implements VolumeConferidoDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfVolumeConferido;

  /**
   * Deletes by primary key only, so the other fields of the object passed in play no part in which
   * row is removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfVolumeConferido;

  public VolumeConferidoDAO_Impl(RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfVolumeConferido = new EntityInsertionAdapter<VolumeConferido>(db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint violation into an exception. The binds below fill columns 1
        // to 4 in the order listed.
        return "INSERT OR ABORT INTO `volumes_conferidos`(`id_volume_conferido`,`id_conferencia`,`id_volume`,`tx_codigo_lido`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VolumeConferido value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdConferencia() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdConferencia());
        }
        if (value.getIdVolume() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdVolume());
        }
        if (value.getTxCodigoLido() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTxCodigoLido());
        }
      }
    };
    this.__deletionAdapterOfVolumeConferido = new EntityDeletionOrUpdateAdapter<VolumeConferido>(db) {
      @Override
      public String createQuery() {
        // When the object's id is null, NULL is bound and `= NULL` is never true in SQL, so no row
        // is deleted and no error is raised.
        return "DELETE FROM `volumes_conferidos` WHERE `id_volume_conferido` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VolumeConferido value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  /**
   * If the insert throws, the transaction is never marked successful, so endTransaction rolls it
   * back and the exception propagates.
   */
  @Override
  public void save(VolumeConferido conferido) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfVolumeConferido.insert(conferido);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs inside its own transaction for the same reason as save: a failure inside handle() leaves
   * the table unchanged.
   */
  @Override
  public void delete(VolumeConferido conferido) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfVolumeConferido.handle(conferido);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VolumeConferido> getVolumesConferidos(long idRomaneioLocal) {
    // Filters on the conference's id_romaneio, so a checked volume whose conference does not
    // belong to this manifest is left out.
    final String _sql = "SELECT v.* FROM volumes_conferidos v INNER JOIN conferencias_locais c ON v.id_conferencia = c.id_conferencia WHERE c.id_romaneio = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idRomaneioLocal);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_volume_conferido");
      final int _cursorIndexOfIdConferencia = _cursor.getColumnIndexOrThrow("id_conferencia");
      final int _cursorIndexOfIdVolume = _cursor.getColumnIndexOrThrow("id_volume");
      final int _cursorIndexOfTxCodigoLido = _cursor.getColumnIndexOrThrow("tx_codigo_lido");
      // Returns an empty list, not null, when the manifest has no checked volumes.
      final List<VolumeConferido> _result = new ArrayList<VolumeConferido>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VolumeConferido _item;
        _item = new VolumeConferido();
        final Long _tmpId;
        // Id columns are tested with isNull so a NULL stays null rather than becoming a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpIdConferencia;
        if (_cursor.isNull(_cursorIndexOfIdConferencia)) {
          _tmpIdConferencia = null;
        } else {
          _tmpIdConferencia = _cursor.getLong(_cursorIndexOfIdConferencia);
        }
        _item.setIdConferencia(_tmpIdConferencia);
        final Long _tmpIdVolume;
        if (_cursor.isNull(_cursorIndexOfIdVolume)) {
          _tmpIdVolume = null;
        } else {
          _tmpIdVolume = _cursor.getLong(_cursorIndexOfIdVolume);
        }
        _item.setIdVolume(_tmpIdVolume);
        final String _tmpTxCodigoLido;
        // getString returns null for a NULL column, so no isNull check is needed here.
        _tmpTxCodigoLido = _cursor.getString(_cursorIndexOfTxCodigoLido);
        _item.setTxCodigoLido(_tmpTxCodigoLido);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VolumeConferido getByVolume(long idConferencia, long idVolume) {
    // The SQL names id_volume first, while the method takes idConferencia first. The binds below
    // follow the SQL order: getByVolume(7, 42) binds 42 to id_volume and 7 to id_conferencia.
    final String _sql = "SELECT * FROM volumes_conferidos WHERE id_volume = ? AND id_conferencia = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idVolume);
    // Swapping these two indexes would still run without error but would search for the wrong
    // volume and conference.
    _argIndex = 2;
    _statement.bindLong(_argIndex, idConferencia);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_volume_conferido");
      final int _cursorIndexOfIdConferencia = _cursor.getColumnIndexOrThrow("id_conferencia");
      final int _cursorIndexOfIdVolume = _cursor.getColumnIndexOrThrow("id_volume");
      final int _cursorIndexOfTxCodigoLido = _cursor.getColumnIndexOrThrow("tx_codigo_lido");
      final VolumeConferido _result;
      // Only the first row is mapped; when no row matches, the result is null.
      if(_cursor.moveToFirst()) {
        _result = new VolumeConferido();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpIdConferencia;
        if (_cursor.isNull(_cursorIndexOfIdConferencia)) {
          _tmpIdConferencia = null;
        } else {
          _tmpIdConferencia = _cursor.getLong(_cursorIndexOfIdConferencia);
        }
        _result.setIdConferencia(_tmpIdConferencia);
        final Long _tmpIdVolume;
        if (_cursor.isNull(_cursorIndexOfIdVolume)) {
          _tmpIdVolume = null;
        } else {
          _tmpIdVolume = _cursor.getLong(_cursorIndexOfIdVolume);
        }
        _result.setIdVolume(_tmpIdVolume);
        final String _tmpTxCodigoLido;
        _tmpTxCodigoLido = _cursor.getString(_cursorIndexOfTxCodigoLido);
        _result.setTxCodigoLido(_tmpTxCodigoLido);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs even when getColumnIndexOrThrow throws on a missing column.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VolumeConferido getByCodigoBarras(long idConferencia, String txCodigoBarrasLido) {
    final String _sql = "SELECT * FROM volumes_conferidos WHERE id_conferencia = ? AND tx_codigo_lido = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idConferencia);
    _argIndex = 2;
    // A null barcode is bound as NULL. Because `tx_codigo_lido = NULL` is never true in SQL, a
    // null argument always yields a null result, even for rows whose stored code is NULL.
    if (txCodigoBarrasLido == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, txCodigoBarrasLido);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_volume_conferido");
      final int _cursorIndexOfIdConferencia = _cursor.getColumnIndexOrThrow("id_conferencia");
      final int _cursorIndexOfIdVolume = _cursor.getColumnIndexOrThrow("id_volume");
      final int _cursorIndexOfTxCodigoLido = _cursor.getColumnIndexOrThrow("tx_codigo_lido");
      final VolumeConferido _result;
      // When several rows share this code in the same conference, only the first returned by
      // SQLite is mapped.
      if(_cursor.moveToFirst()) {
        _result = new VolumeConferido();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpIdConferencia;
        if (_cursor.isNull(_cursorIndexOfIdConferencia)) {
          _tmpIdConferencia = null;
        } else {
          _tmpIdConferencia = _cursor.getLong(_cursorIndexOfIdConferencia);
        }
        _result.setIdConferencia(_tmpIdConferencia);
        final Long _tmpIdVolume;
        if (_cursor.isNull(_cursorIndexOfIdVolume)) {
          _tmpIdVolume = null;
        } else {
          _tmpIdVolume = _cursor.getLong(_cursorIndexOfIdVolume);
        }
        _result.setIdVolume(_tmpIdVolume);
        final String _tmpTxCodigoLido;
        _tmpTxCodigoLido = _cursor.getString(_cursorIndexOfTxCodigoLido);
        _result.setTxCodigoLido(_tmpTxCodigoLido);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The statement goes back to the pool only after the cursor is closed, on every path,
      // including an empty result or an exception.
      _cursor.close();
      _statement.release();
    }
  }
}
