/*
 * Implements the volume DAO directly on a RoomDatabase. The insert goes through an
 * EntityInsertionAdapter that binds each field by position and runs inside a transaction. Each
 * read acquires a pooled RoomSQLiteQuery, binds the id and runs it to get a Cursor. It maps
 * columns to RomaneioVolumeLocal fields and releases the cursor and the statement in a finally
 * block.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioVolumeLocal;

import java.util.ArrayList;
import java.util.List;

public class RomaneioVolumeLocalDAO_Impl implements RomaneioVolumeLocalDAO {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every save, so the INSERT SQL text is created
   * only once per DAO.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRomaneioVolumeLocal;

  public RomaneioVolumeLocalDAO_Impl(RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfRomaneioVolumeLocal = new EntityInsertionAdapter<RomaneioVolumeLocal>(db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation end this statement with an exception. The
        // placeholders are bound 1 to 10 in exactly the order the columns are listed here.
        return "INSERT OR ABORT INTO `romaneios_volumes_locais`(`id_volume`,`id_volume_antara`,`nr_volume`,`cd_produto`,`nm_produto`,`qtde_principal`,`cd_unidade_principal`,`qtde_gerencial`,`cd_unidade_gerencial`,`id_romaneio`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RomaneioVolumeLocal value) {
        // Each nullable field is bound as SQL NULL when absent, because the typed bind calls would
        // fail on unboxing a null wrapper. Index 1 is id_volume, and each later index must keep
        // matching the column list above.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdAntara() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdAntara());
        }
        if (value.getNrVolume() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNrVolume());
        }
        if (value.getCdProduto() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCdProduto());
        }
        if (value.getNmProduto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNmProduto());
        }
        if (value.getQtdePrincipal() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getQtdePrincipal());
        }
        if (value.getCdUnidadePrincipal() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCdUnidadePrincipal());
        }
        if (value.getQtdeGerencial() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getQtdeGerencial());
        }
        if (value.getCdUnidadeGerencial() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCdUnidadeGerencial());
        }
        if (value.getIdRomaneioLocal() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getIdRomaneioLocal());
        }
      }
    };
  }

  /**
   * If the insert throws, setTransactionSuccessful is skipped, so endTransaction in finally rolls
   * the insert back and the exception reaches the caller.
   */
  @Override
  public void save(RomaneioVolumeLocal volume) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfRomaneioVolumeLocal.insert(volume);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RomaneioVolumeLocal> listarVolumes(long idRomaneioLocal) {
    final String _sql = "SELECT * FROM romaneios_volumes_locais WHERE id_romaneio = ?";
    // Takes a pooled statement sized for one argument, which must be handed back by release() in
    // the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idRomaneioLocal);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. A missing or renamed column
      // throws here before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_volume");
      final int _cursorIndexOfIdAntara = _cursor.getColumnIndexOrThrow("id_volume_antara");
      final int _cursorIndexOfNrVolume = _cursor.getColumnIndexOrThrow("nr_volume");
      final int _cursorIndexOfCdProduto = _cursor.getColumnIndexOrThrow("cd_produto");
      final int _cursorIndexOfNmProduto = _cursor.getColumnIndexOrThrow("nm_produto");
      final int _cursorIndexOfQtdePrincipal = _cursor.getColumnIndexOrThrow("qtde_principal");
      final int _cursorIndexOfCdUnidadePrincipal = _cursor.getColumnIndexOrThrow("cd_unidade_principal");
      final int _cursorIndexOfQtdeGerencial = _cursor.getColumnIndexOrThrow("qtde_gerencial");
      final int _cursorIndexOfCdUnidadeGerencial = _cursor.getColumnIndexOrThrow("cd_unidade_gerencial");
      final int _cursorIndexOfIdRomaneioLocal = _cursor.getColumnIndexOrThrow("id_romaneio");
      // Sized from the row count to avoid regrowing the list; with no matching rows the method
      // returns an empty list, never null.
      final List<RomaneioVolumeLocal> _result = new ArrayList<RomaneioVolumeLocal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RomaneioVolumeLocal _item;
        _item = new RomaneioVolumeLocal();
        final Long _tmpId;
        // Numeric columns are checked with isNull first so a stored NULL stays null in the object
        // instead of being read as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpIdAntara;
        if (_cursor.isNull(_cursorIndexOfIdAntara)) {
          _tmpIdAntara = null;
        } else {
          _tmpIdAntara = _cursor.getInt(_cursorIndexOfIdAntara);
        }
        _item.setIdAntara(_tmpIdAntara);
        final Long _tmpNrVolume;
        if (_cursor.isNull(_cursorIndexOfNrVolume)) {
          _tmpNrVolume = null;
        } else {
          _tmpNrVolume = _cursor.getLong(_cursorIndexOfNrVolume);
        }
        _item.setNrVolume(_tmpNrVolume);
        final String _tmpCdProduto;
        // Text columns need no isNull check, because getString already yields null for a NULL
        // value.
        _tmpCdProduto = _cursor.getString(_cursorIndexOfCdProduto);
        _item.setCdProduto(_tmpCdProduto);
        final String _tmpNmProduto;
        _tmpNmProduto = _cursor.getString(_cursorIndexOfNmProduto);
        _item.setNmProduto(_tmpNmProduto);
        final Double _tmpQtdePrincipal;
        if (_cursor.isNull(_cursorIndexOfQtdePrincipal)) {
          _tmpQtdePrincipal = null;
        } else {
          _tmpQtdePrincipal = _cursor.getDouble(_cursorIndexOfQtdePrincipal);
        }
        _item.setQtdePrincipal(_tmpQtdePrincipal);
        final String _tmpCdUnidadePrincipal;
        _tmpCdUnidadePrincipal = _cursor.getString(_cursorIndexOfCdUnidadePrincipal);
        _item.setCdUnidadePrincipal(_tmpCdUnidadePrincipal);
        final Double _tmpQtdeGerencial;
        if (_cursor.isNull(_cursorIndexOfQtdeGerencial)) {
          _tmpQtdeGerencial = null;
        } else {
          _tmpQtdeGerencial = _cursor.getDouble(_cursorIndexOfQtdeGerencial);
        }
        _item.setQtdeGerencial(_tmpQtdeGerencial);
        final String _tmpCdUnidadeGerencial;
        _tmpCdUnidadeGerencial = _cursor.getString(_cursorIndexOfCdUnidadeGerencial);
        _item.setCdUnidadeGerencial(_tmpCdUnidadeGerencial);
        final Long _tmpIdRomaneioLocal;
        if (_cursor.isNull(_cursorIndexOfIdRomaneioLocal)) {
          _tmpIdRomaneioLocal = null;
        } else {
          _tmpIdRomaneioLocal = _cursor.getLong(_cursorIndexOfIdRomaneioLocal);
        }
        _item.setIdRomaneioLocal(_tmpIdRomaneioLocal);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool on every path, including when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getIdAntara(long idVolumeLocal) {
    // Only one column is selected, so the value is read by position 0 and not by name.
    final String _sql = "SELECT id_volume_antara FROM romaneios_volumes_locais WHERE id_volume = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idVolumeLocal);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Integer _result;
      // Only the first row is read. No row and a NULL value both give null, so callers cannot tell
      // these two cases apart.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
