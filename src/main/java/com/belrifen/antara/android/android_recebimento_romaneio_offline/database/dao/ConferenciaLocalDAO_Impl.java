/*
 * Stores and reads rows of the conferencias_locais table through Room. Writes use three entity
 * adapters and one shared delete statement, each run in its own transaction. Reads bind a pooled
 * RoomSQLiteQuery, walk a Cursor and copy its columns onto ConferenciaLocal, RomaneioLocal,
 * ConferenciaRomaneio or ConferenciaRomaneioPurgeView objects. The situation and date fields are
 * turned into text on write and back on read by SituacaoConferenciaLocal.Converter and
 * LocalDateConverter, so stored values must be in the form those converters produce. One query
 * returns LiveData that re-runs when any of its four tables changes, and the other methods run
 * synchronously on the calling thread.
 */
package com.belrifen.antara.android.android_recebimento_romaneio_offline.database.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.ConferenciaLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.LocalDateConverter;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.SituacaoConferenciaLocal;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.view.ConferenciaRomaneio;
import com.belrifen.antara.android.android_recebimento_romaneio_offline.database.view.ConferenciaRomaneioPurgeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.joda.time.LocalDate;

@SuppressWarnings("unchecked")
public class ConferenciaLocalDAO_Impl implements ConferenciaLocalDAO {
  /**
   * Database that every adapter, statement and query in this class is bound to; transactions and
   * invalidation tracking also go through it.
   */
  private final RoomDatabase __db;

  /**
   * Prepared once in the constructor and reused by save for every insert, so the SQL is compiled a
   * single time.
   */
  private final EntityInsertionAdapter __insertionAdapterOfConferenciaLocal;

  /**
   * Deletes by the entity's id_conferencia; used by delete(ConferenciaLocal).
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfConferenciaLocal;

  /**
   * Rewrites every column of the row matched by the entity's current id; used by update.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfConferenciaLocal;

  /**
   * Pooled statement for delete(Long): acquire hands out a compiled statement and release returns
   * it, so callers must pair the two calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * All adapters are built here around the same database, so the class must be constructed with an
   * open RoomDatabase before any DAO method is called.
   */
  public ConferenciaLocalDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConferenciaLocal = new EntityInsertionAdapter<ConferenciaLocal>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate id_conferencia, throw; save
        // then leaves its transaction unmarked and nothing is written.
        return "INSERT OR ABORT INTO `conferencias_locais`(`id_conferencia`,`id_romaneio`,`situacao_conferencia`,`dt_efetivado`,`ticket_envio`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConferenciaLocal value) {
        // Nullable wrapper fields are bound as SQL NULL because the bindLong and bindString calls
        // need a value; a null id is sent as NULL and the column definition decides what is
        // stored.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdRomaneio() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdRomaneio());
        }
        final String _tmp;
        // The situation enum is stored as the text the converter returns, and a null result
        // becomes NULL in the column.
        _tmp = SituacaoConferenciaLocal.Converter.toValue(value.getSituacaoConferenciaLocal());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        // The date is stored as the text LocalDateConverter produces; the same text is compared
        // later in getPurgeViewsConferenciasAnteriores.
        _tmp_1 = LocalDateConverter.toString(value.getDtEfetivado());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getTicketEnvio() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTicketEnvio());
        }
      }
    };
    this.__deletionAdapterOfConferenciaLocal = new EntityDeletionOrUpdateAdapter<ConferenciaLocal>(__db) {
      @Override
      public String createQuery() {
        // The WHERE uses only the id, so the other fields of the entity passed in do not affect
        // which row is removed.
        return "DELETE FROM `conferencias_locais` WHERE `id_conferencia` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConferenciaLocal value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfConferenciaLocal = new EntityDeletionOrUpdateAdapter<ConferenciaLocal>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 sets the new id and placeholder 6 finds the old row by the same getId
        // value, so the update never changes a row's id.
        return "UPDATE OR ABORT `conferencias_locais` SET `id_conferencia` = ?,`id_romaneio` = ?,`situacao_conferencia` = ?,`dt_efetivado` = ?,`ticket_envio` = ? WHERE `id_conferencia` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConferenciaLocal value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdRomaneio() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdRomaneio());
        }
        final String _tmp;
        _tmp = SituacaoConferenciaLocal.Converter.toValue(value.getSituacaoConferenciaLocal());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = LocalDateConverter.toString(value.getDtEfetivado());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getTicketEnvio() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTicketEnvio());
        }
        // The WHERE parameter repeats the id; if it is null, "= NULL" is never true in SQL, so no
        // row is updated and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the entity deletion adapter but takes a bare id, so callers need no
        // loaded ConferenciaLocal.
        final String _query = "DELETE FROM conferencias_locais WHERE id_conferencia = ?";
        return _query;
      }
    };
  }

  @Override
  public long save(ConferenciaLocal conferencia) {
    // The insert runs in a transaction that commits only if setTransactionSuccessful is reached;
    // an exception skips it and endTransaction rolls back.
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite reports for the new row, or -1 when the insert fails without
      // throwing.
      long _result = __insertionAdapterOfConferenciaLocal.insertAndReturnId(conferencia);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ConferenciaLocal conferencia) {
    __db.beginTransaction();
    try {
      // handle reports how many rows were affected, but the count is dropped here, so deleting a
      // missing row passes silently.
      __deletionAdapterOfConferenciaLocal.handle(conferencia);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ConferenciaLocal conferencia) {
    __db.beginTransaction();
    try {
      // As with delete, a row that matches no id is ignored without error because the affected-row
      // count is not checked.
      __updateAdapterOfConferenciaLocal.handle(conferencia);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Long idConferecencia) {
    // The statement is acquired before the transaction begins and released in the finally block
    // after it ends, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id is bound as NULL, which matches no row, so the call then deletes nothing.
      if (idConferecencia == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, idConferecencia);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public ConferenciaLocal load(long idConferencia) {
    // Looks up a single row by primary key and returns null when no row has that id.
    final String _sql = "SELECT * FROM conferencias_locais WHERE id_conferencia = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idConferencia);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are found by name once, before the cursor moves; getColumnIndexOrThrow
      // throws IllegalArgumentException if the table lacks one of them.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_conferencia");
      final int _cursorIndexOfIdRomaneio = _cursor.getColumnIndexOrThrow("id_romaneio");
      final int _cursorIndexOfSituacaoConferenciaLocal = _cursor.getColumnIndexOrThrow("situacao_conferencia");
      final int _cursorIndexOfDtEfetivado = _cursor.getColumnIndexOrThrow("dt_efetivado");
      final int _cursorIndexOfTicketEnvio = _cursor.getColumnIndexOrThrow("ticket_envio");
      final ConferenciaLocal _result;
      // Only the first row is read; moveToFirst returns false on an empty result, which gives the
      // null return.
      if(_cursor.moveToFirst()) {
        _result = new ConferenciaLocal();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpIdRomaneio;
        if (_cursor.isNull(_cursorIndexOfIdRomaneio)) {
          _tmpIdRomaneio = null;
        } else {
          _tmpIdRomaneio = _cursor.getLong(_cursorIndexOfIdRomaneio);
        }
        _result.setIdRomaneio(_tmpIdRomaneio);
        final SituacaoConferenciaLocal _tmpSituacaoConferenciaLocal;
        // Text columns are passed to the converters even when NULL, since getString returns null
        // for a NULL cell.
        _tmpSituacaoConferenciaLocal = SituacaoConferenciaLocal.Converter.toSituacao(_cursor.getString(_cursorIndexOfSituacaoConferenciaLocal));
        _result.setSituacaoConferenciaLocal(_tmpSituacaoConferenciaLocal);
        final LocalDate _tmpDtEfetivado;
        _tmpDtEfetivado = LocalDateConverter.toLocalDate(_cursor.getString(_cursorIndexOfDtEfetivado));
        _result.setDtEfetivado(_tmpDtEfetivado);
        _result.setTicketEnvio(_cursor.getString(_cursorIndexOfTicketEnvio));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool, on both the normal and
      // the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ConferenciaLocal getConferencia(long idRomaneio) {
    // Matches by id_romaneio, which need not be unique; with no ORDER BY, the row returned when
    // several match is whichever SQLite yields first.
    final String _sql = "SELECT * FROM conferencias_locais WHERE id_romaneio = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idRomaneio);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_conferencia");
      final int _cursorIndexOfIdRomaneio = _cursor.getColumnIndexOrThrow("id_romaneio");
      final int _cursorIndexOfSituacaoConferenciaLocal = _cursor.getColumnIndexOrThrow("situacao_conferencia");
      final int _cursorIndexOfDtEfetivado = _cursor.getColumnIndexOrThrow("dt_efetivado");
      final int _cursorIndexOfTicketEnvio = _cursor.getColumnIndexOrThrow("ticket_envio");
      final ConferenciaLocal _result;
      // A romaneio with no conferencia row yields null rather than an empty object.
      if(_cursor.moveToFirst()) {
        _result = new ConferenciaLocal();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpIdRomaneio;
        if (_cursor.isNull(_cursorIndexOfIdRomaneio)) {
          _tmpIdRomaneio = null;
        } else {
          _tmpIdRomaneio = _cursor.getLong(_cursorIndexOfIdRomaneio);
        }
        _result.setIdRomaneio(_tmpIdRomaneio);
        final SituacaoConferenciaLocal _tmpSituacaoConferenciaLocal;
        _tmpSituacaoConferenciaLocal = SituacaoConferenciaLocal.Converter.toSituacao(_cursor.getString(_cursorIndexOfSituacaoConferenciaLocal));
        _result.setSituacaoConferenciaLocal(_tmpSituacaoConferenciaLocal);
        final LocalDate _tmpDtEfetivado;
        _tmpDtEfetivado = LocalDateConverter.toLocalDate(_cursor.getString(_cursorIndexOfDtEfetivado));
        _result.setDtEfetivado(_tmpDtEfetivado);
        _result.setTicketEnvio(_cursor.getString(_cursorIndexOfTicketEnvio));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ConferenciaRomaneio>> buscaConferenciasParaEnvio(
      int cdEmpresa) {
    // Joins each conferencia to its romaneio for one company and adds two correlated counts:
    // volumes listed for the romaneio and volumes recorded for the conferencia. Conferencia
    // columns get a conf_ prefix so they do not clash with r.*, which brings its own id_romaneio.
    // Rows are ordered with situacao 1 first, then 0, then all others, and then by nr_romaneio;
    // for example, pairs (2, nr 5), (0, nr 3) and (1, nr 7) come out as 7, 3, 5.
    final String _sql = "SELECT c.id_conferencia as conf_id_conferencia      ,c.situacao_conferencia as conf_situacao_conferencia      ,c.id_romaneio as conf_id_romaneio      ,c.dt_efetivado as conf_dt_efetivado      ,r.*      ,(SELECT COUNT(*) FROM romaneios_volumes_locais rv WHERE rv.id_romaneio = r.id_romaneio) as qtde_volumes_romaneio      ,(SELECT COUNT(*) FROM volumes_conferidos v WHERE v.id_conferencia = c.id_conferencia) as qtde_volumes_conferidos FROM conferencias_locais c INNER JOIN romaneios_locais r ON r.id_romaneio = c.id_romaneio WHERE r.cd_empresa = ? ORDER BY (CASE WHEN c.situacao_conferencia = 1 THEN -1                WHEN c.situacao_conferencia = 0 THEN 0                ELSE 1 END)         ,r.nr_romaneio";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The company code is bound once, here; every later recompute of the LiveData reuses this same
    // bound statement.
    _statement.bindLong(_argIndex, cdEmpresa);
    // ComputableLiveData calls compute when the LiveData becomes active and again after each
    // invalidate, so the list is rebuilt whenever a watched table changes.
    return new ComputableLiveData<List<ConferenciaRomaneio>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ConferenciaRomaneio> compute() {
        // The observer is created on the first compute only, so repeated recomputes do not
        // register it again.
        if (_observer == null) {
          // Lists all four tables the SQL reads, including the two used only in the COUNT
          // subqueries, so a change to volumes alone still refreshes the counts.
          _observer = new InvalidationTracker.Observer("romaneios_volumes_locais","volumes_conferidos","conferencias_locais","romaneios_locais") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // A weak observer lets the tracker drop it once this LiveData is no longer referenced,
          // so the registration does not keep the LiveData alive.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfConfIdConferencia = _cursor.getColumnIndexOrThrow("conf_id_conferencia");
          final int _cursorIndexOfConfSituacaoConferenciaLocal = _cursor.getColumnIndexOrThrow("conf_situacao_conferencia");
          final int _cursorIndexOfConfIdRomaneio = _cursor.getColumnIndexOrThrow("conf_id_romaneio");
          final int _cursorIndexOfConfDtEfetivado = _cursor.getColumnIndexOrThrow("conf_dt_efetivado");
          final int _cursorIndexOfIdRomaneio = _cursor.getColumnIndexOrThrow("id_romaneio");
          final int _cursorIndexOfIdAntara = _cursor.getColumnIndexOrThrow("id_romaneio_antara");
          final int _cursorIndexOfNrRomaneio = _cursor.getColumnIndexOrThrow("nr_romaneio");
          final int _cursorIndexOfCdTipoRomaneio = _cursor.getColumnIndexOrThrow("cd_tipo_romaneio");
          final int _cursorIndexOfNmTipoRomaneio = _cursor.getColumnIndexOrThrow("nm_tipo_romaneio");
          final int _cursorIndexOfCdCliente = _cursor.getColumnIndexOrThrow("cd_cliente");
          final int _cursorIndexOfNmFantasiaCliente = _cursor.getColumnIndexOrThrow("nm_fantasia_cliente");
          final int _cursorIndexOfDtEmissaoFormatted = _cursor.getColumnIndexOrThrow("dt_emissao_formatted");
          final int _cursorIndexOfCdEmpresa = _cursor.getColumnIndexOrThrow("cd_empresa");
          final int _cursorIndexOfIdOperacaoSaida = _cursor.getColumnIndexOrThrow("id_operacao_saida");
          final int _cursorIndexOfIdOperacaoEntrada = _cursor.getColumnIndexOrThrow("id_operacao_entrada");
          final int _cursorIndexOfNmUsuario = _cursor.getColumnIndexOrThrow("nm_usuario");
          final int _cursorIndexOfQtdeVolumesRomaneio = _cursor.getColumnIndexOrThrow("qtde_volumes_romaneio");
          final int _cursorIndexOfQtdeVolumesConferidos = _cursor.getColumnIndexOrThrow("qtde_volumes_conferidos");
          // The list is sized from getCount, which also runs the query, so an empty result gives
          // an empty list rather than null.
          final List<ConferenciaRomaneio> _result = new ArrayList<ConferenciaRomaneio>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConferenciaRomaneio _item;
            final ConferenciaLocal _tmpConferencia;
            // The embedded ConferenciaLocal becomes null only when all four of its conf_ columns
            // are NULL; any non-null column creates the object with its remaining fields left
            // null.
            if (! (_cursor.isNull(_cursorIndexOfConfIdConferencia) && _cursor.isNull(_cursorIndexOfConfSituacaoConferenciaLocal) && _cursor.isNull(_cursorIndexOfConfIdRomaneio) && _cursor.isNull(_cursorIndexOfConfDtEfetivado))) {
              _tmpConferencia = new ConferenciaLocal();
              final Long _tmpId;
              if (_cursor.isNull(_cursorIndexOfConfIdConferencia)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getLong(_cursorIndexOfConfIdConferencia);
              }
              _tmpConferencia.setId(_tmpId);
              final SituacaoConferenciaLocal _tmpSituacaoConferenciaLocal;
              _tmpSituacaoConferenciaLocal = SituacaoConferenciaLocal.Converter.toSituacao(_cursor.getString(_cursorIndexOfConfSituacaoConferenciaLocal));
              _tmpConferencia.setSituacaoConferenciaLocal(_tmpSituacaoConferenciaLocal);
              final Long _tmpIdRomaneio;
              if (_cursor.isNull(_cursorIndexOfConfIdRomaneio)) {
                _tmpIdRomaneio = null;
              } else {
                _tmpIdRomaneio = _cursor.getLong(_cursorIndexOfConfIdRomaneio);
              }
              _tmpConferencia.setIdRomaneio(_tmpIdRomaneio);
              final LocalDate _tmpDtEfetivado;
              _tmpDtEfetivado = LocalDateConverter.toLocalDate(_cursor.getString(_cursorIndexOfConfDtEfetivado));
              _tmpConferencia.setDtEfetivado(_tmpDtEfetivado);
            }  else  {
              _tmpConferencia = null;
            }
            final com.belrifen.antara.android.android_recebimento_romaneio_offline.database.domain.RomaneioLocal _tmpRomaneioLocal;
            // The same rule applies to RomaneioLocal over the twelve romaneio columns read here;
            // with the INNER JOIN, id_romaneio is never NULL for a matching row, so the object is
            // always created.
            if (! (_cursor.isNull(_cursorIndexOfIdRomaneio) && _cursor.isNull(_cursorIndexOfIdAntara) && _cursor.isNull(_cursorIndexOfNrRomaneio) && _cursor.isNull(_cursorIndexOfCdTipoRomaneio) && _cursor.isNull(_cursorIndexOfNmTipoRomaneio) && _cursor.isNull(_cursorIndexOfCdCliente) && _cursor.isNull(_cursorIndexOfNmFantasiaCliente) && _cursor.isNull(_cursorIndexOfDtEmissaoFormatted) && _cursor.isNull(_cursorIndexOfCdEmpresa) && _cursor.isNull(_cursorIndexOfIdOperacaoSaida) && _cursor.isNull(_cursorIndexOfIdOperacaoEntrada) && _cursor.isNull(_cursorIndexOfNmUsuario))) {
              _tmpRomaneioLocal = new RomaneioLocal();
              final Long _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfIdRomaneio)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getLong(_cursorIndexOfIdRomaneio);
              }
              _tmpRomaneioLocal.setId(_tmpId_1);
              final Integer _tmpIdAntara;
              if (_cursor.isNull(_cursorIndexOfIdAntara)) {
                _tmpIdAntara = null;
              } else {
                _tmpIdAntara = _cursor.getInt(_cursorIndexOfIdAntara);
              }
              _tmpRomaneioLocal.setIdAntara(_tmpIdAntara);
              final Integer _tmpNrRomaneio;
              if (_cursor.isNull(_cursorIndexOfNrRomaneio)) {
                _tmpNrRomaneio = null;
              } else {
                _tmpNrRomaneio = _cursor.getInt(_cursorIndexOfNrRomaneio);
              }
              _tmpRomaneioLocal.setNrRomaneio(_tmpNrRomaneio);
              _tmpRomaneioLocal.setCdTipoRomaneio(_cursor.getString(_cursorIndexOfCdTipoRomaneio));
              _tmpRomaneioLocal.setNmTipoRomaneio(_cursor.getString(_cursorIndexOfNmTipoRomaneio));
              final Integer _tmpCdCliente;
              if (_cursor.isNull(_cursorIndexOfCdCliente)) {
                _tmpCdCliente = null;
              } else {
                _tmpCdCliente = _cursor.getInt(_cursorIndexOfCdCliente);
              }
              _tmpRomaneioLocal.setCdCliente(_tmpCdCliente);
              _tmpRomaneioLocal.setNmFantasiaCliente(_cursor.getString(_cursorIndexOfNmFantasiaCliente));
              _tmpRomaneioLocal.setDtEmissaoFormatted(_cursor.getString(_cursorIndexOfDtEmissaoFormatted));
              final Integer _tmpCdEmpresa;
              if (_cursor.isNull(_cursorIndexOfCdEmpresa)) {
                _tmpCdEmpresa = null;
              } else {
                _tmpCdEmpresa = _cursor.getInt(_cursorIndexOfCdEmpresa);
              }
              _tmpRomaneioLocal.setCdEmpresa(_tmpCdEmpresa);
              final Integer _tmpIdOperacaoSaida;
              if (_cursor.isNull(_cursorIndexOfIdOperacaoSaida)) {
                _tmpIdOperacaoSaida = null;
              } else {
                _tmpIdOperacaoSaida = _cursor.getInt(_cursorIndexOfIdOperacaoSaida);
              }
              _tmpRomaneioLocal.setIdOperacaoSaida(_tmpIdOperacaoSaida);
              final Integer _tmpIdOperacaoEntrada;
              if (_cursor.isNull(_cursorIndexOfIdOperacaoEntrada)) {
                _tmpIdOperacaoEntrada = null;
              } else {
                _tmpIdOperacaoEntrada = _cursor.getInt(_cursorIndexOfIdOperacaoEntrada);
              }
              _tmpRomaneioLocal.setIdOperacaoEntrada(_tmpIdOperacaoEntrada);
              _tmpRomaneioLocal.setNmUsuario(_cursor.getString(_cursorIndexOfNmUsuario));
            }  else  {
              _tmpRomaneioLocal = null;
            }
            _item = new ConferenciaRomaneio();
            final Integer _tmpQtde_volumes_romaneio;
            // COUNT(*) yields 0 rather than NULL when nothing matches, so a romaneio with no
            // volumes gets 0 in these fields.
            if (_cursor.isNull(_cursorIndexOfQtdeVolumesRomaneio)) {
              _tmpQtde_volumes_romaneio = null;
            } else {
              _tmpQtde_volumes_romaneio = _cursor.getInt(_cursorIndexOfQtdeVolumesRomaneio);
            }
            _item.setQtdeVolumesRomaneio(_tmpQtde_volumes_romaneio);
            final Integer _tmpQtde_volumes_conferidos;
            if (_cursor.isNull(_cursorIndexOfQtdeVolumesConferidos)) {
              _tmpQtde_volumes_conferidos = null;
            } else {
              _tmpQtde_volumes_conferidos = _cursor.getInt(_cursorIndexOfQtdeVolumesConferidos);
            }
            _item.setQtdeVolumesConferidos(_tmpQtde_volumes_conferidos);
            _item.setConferencia(_tmpConferencia);
            _item.setRomaneioLocal(_tmpRomaneioLocal);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this ComputableLiveData is finalized, since every
      // recompute needs it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public Integer getNrRomaneioDaConferencia(long idConferencia) {
    // Returns the romaneio number through the join, reading the single selected column at index 0.
    final String _sql = "SELECT r.nr_romaneio FROM conferencias_locais c INNER JOIN romaneios_locais r ON r.id_romaneio = c.id_romaneio WHERE c.id_conferencia = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idConferencia);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Integer _result;
      // Null is returned both when no conferencia matches and when nr_romaneio is NULL, so callers
      // cannot tell these two cases apart.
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

  @Override
  public List<ConferenciaRomaneioPurgeView> getPurgeViewsConferenciasAnteriores(
      LocalDate minDate) {
    // Selects rows whose situacao_conferencia equals 2 and whose stored date text is less than the
    // bound one; the comparison is on text, so it follows date order only as far as
    // LocalDateConverter's format sorts the same way.
    final String _sql = "SELECT id_conferencia, id_romaneio FROM conferencias_locais WHERE situacao_conferencia = 2 AND dt_efetivado < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // If the converter returns null, NULL is bound; "< NULL" is never true in SQL, so the list
    // then comes back empty.
    _tmp = LocalDateConverter.toString(minDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdConferencia = _cursor.getColumnIndexOrThrow("id_conferencia");
      final int _cursorIndexOfIdRomaneio = _cursor.getColumnIndexOrThrow("id_romaneio");
      // Each row becomes a small view holding only the two ids; an empty result gives an empty
      // list.
      final List<ConferenciaRomaneioPurgeView> _result = new ArrayList<ConferenciaRomaneioPurgeView>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConferenciaRomaneioPurgeView _item;
        _item = new ConferenciaRomaneioPurgeView();
        final Long _tmpIdConferencia;
        if (_cursor.isNull(_cursorIndexOfIdConferencia)) {
          _tmpIdConferencia = null;
        } else {
          _tmpIdConferencia = _cursor.getLong(_cursorIndexOfIdConferencia);
        }
        _item.setIdConferencia(_tmpIdConferencia);
        final Long _tmpIdRomaneio;
        if (_cursor.isNull(_cursorIndexOfIdRomaneio)) {
          _tmpIdRomaneio = null;
        } else {
          _tmpIdRomaneio = _cursor.getLong(_cursorIndexOfIdRomaneio);
        }
        _item.setIdRomaneio(_tmpIdRomaneio);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ConferenciaRomaneioPurgeView> getPurgeViewsTodasConferenciasEfetivadas() {
    // Same filter on situacao_conferencia as the previous query, with no date limit, so it takes
    // no bind arguments, hence the 0 passed to acquire.
    final String _sql = "SELECT id_conferencia, id_romaneio FROM conferencias_locais WHERE situacao_conferencia = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdConferencia = _cursor.getColumnIndexOrThrow("id_conferencia");
      final int _cursorIndexOfIdRomaneio = _cursor.getColumnIndexOrThrow("id_romaneio");
      final List<ConferenciaRomaneioPurgeView> _result = new ArrayList<ConferenciaRomaneioPurgeView>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConferenciaRomaneioPurgeView _item;
        _item = new ConferenciaRomaneioPurgeView();
        final Long _tmpIdConferencia;
        if (_cursor.isNull(_cursorIndexOfIdConferencia)) {
          _tmpIdConferencia = null;
        } else {
          _tmpIdConferencia = _cursor.getLong(_cursorIndexOfIdConferencia);
        }
        _item.setIdConferencia(_tmpIdConferencia);
        final Long _tmpIdRomaneio;
        if (_cursor.isNull(_cursorIndexOfIdRomaneio)) {
          _tmpIdRomaneio = null;
        } else {
          _tmpIdRomaneio = _cursor.getLong(_cursorIndexOfIdRomaneio);
        }
        _item.setIdRomaneio(_tmpIdRomaneio);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
