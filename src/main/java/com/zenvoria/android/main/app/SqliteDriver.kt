/*
 * Implements SQLDelight's SqlDriver on the platform SQLite classes. SQLiteOpenHelper opens the
 * file and calls the schema's create on a new database. Queries and statements compile SQL, bind
 * SQLDelight's parameters through Binder and read rows through Rows. Transactions nest per thread
 * through a ThreadLocal, and query listeners are kept by key so notifyListeners can tell each one
 * that its results changed.
 */
package com.zenvoria.android.main.app

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteProgram
import app.cash.sqldelight.Query
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.db.SqlSchema

/** SqlDriver over android.database.sqlite (SQLDelight's Android driver is not served). */
class SqliteDriver(context: Context, name: String, schema: SqlSchema<QueryResult.Value<Unit>>) : SqlDriver {
    /**
     * Set inside onCreate before schema.create runs, so the create statements reuse the database
     * being created instead of asking the helper to open it again.
     */
    private var open: SQLiteDatabase? = null
    /**
     * The helper's version comes from the schema, currently 1; onUpgrade does nothing.
     */
    private val helper = object : SQLiteOpenHelper(context, name, null, schema.version.toInt()) {
        override fun onCreate(db: SQLiteDatabase) {
            open = db
            schema.create(this@SqliteDriver)
        }
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }
    /**
     * Opens the writable database on first use and keeps it.
     */
    private val db: SQLiteDatabase
        get() = open ?: helper.writableDatabase.also { open = it }
    /**
     * Listeners by query key; guarded by synchronizing on the map itself.
     */
    private val listeners = mutableMapOf<String, MutableSet<Query.Listener>>()
    /**
     * Each thread sees only the transaction it opened.
     */
    private val transaction = ThreadLocal<Transacter.Transaction?>()

    /**
     * SQLDelight indexes are 0-based and SQLite's are 1-based, so index 0 binds the first
     * placeholder.
     */
    private class Binder(private val program: SQLiteProgram) : SqlPreparedStatement {
        override fun bindBytes(index: Int, bytes: ByteArray?) = if (bytes == null) program.bindNull(index + 1) else program.bindBlob(index + 1, bytes)
        override fun bindLong(index: Int, long: Long?) = if (long == null) program.bindNull(index + 1) else program.bindLong(index + 1, long)
        override fun bindDouble(index: Int, double: Double?) = if (double == null) program.bindNull(index + 1) else program.bindDouble(index + 1, double)
        override fun bindString(index: Int, string: String?) = if (string == null) program.bindNull(index + 1) else program.bindString(index + 1, string)
        // Booleans are stored as 1 or 0, and null stays NULL.
        override fun bindBoolean(index: Int, boolean: Boolean?) = bindLong(index, boolean?.let { if (it) 1L else 0L })
    }

    /**
     * Each getter checks for SQL NULL first so null comes back as null.
     */
    private class Rows(private val cursor: Cursor) : SqlCursor {
        override fun next() = QueryResult.Value(cursor.moveToNext())
        override fun getString(index: Int) = if (cursor.isNull(index)) null else cursor.getString(index)
        override fun getLong(index: Int) = if (cursor.isNull(index)) null else cursor.getLong(index)
        override fun getBytes(index: Int) = if (cursor.isNull(index)) null else cursor.getBlob(index)
        override fun getDouble(index: Int) = if (cursor.isNull(index)) null else cursor.getDouble(index)
        /**
         * Only 1 reads as true; any other number reads as false.
         */
        override fun getBoolean(index: Int) = getLong(index)?.let { it == 1L }
    }

    /**
     * The cursor factory binds the parameters to the compiled query before the cursor exists. use
     * closes the cursor after mapper returns, so mapper must read everything it needs within the
     * call.
     */
    override fun <R> executeQuery(identifier: Int?, sql: String, mapper: (SqlCursor) -> QueryResult<R>, parameters: Int,
                                  binders: (SqlPreparedStatement.() -> Unit)?): QueryResult<R> =
        db.rawQueryWithFactory({ _, driver, table, query ->
            binders?.invoke(Binder(query))
            SQLiteCursor(driver, table, query)
        }, sql, null, null).use { mapper(Rows(it)) }

    /**
     * Returns the number of changed rows, which is 0 for statements such as CREATE TABLE; the
     * compiled statement is closed afterwards.
     */
    override fun execute(identifier: Int?, sql: String, parameters: Int, binders: (SqlPreparedStatement.() -> Unit)?): QueryResult<Long> =
        db.compileStatement(sql).use {
            binders?.invoke(Binder(it))
            QueryResult.Value(it.executeUpdateDelete().toLong())
        }

    /**
     * For nesting, an inner transaction remembers the outer one and restores it when it ends. For
     * example, with an outer and an inner transaction open, ending the inner one makes
     * currentTransaction return the outer one again.
     */
    override fun newTransaction(): QueryResult<Transacter.Transaction> {
        val enclosing = transaction.get()
        db.beginTransaction()
        val t = object : Transacter.Transaction() {
            override val enclosingTransaction = enclosing
            override fun endTransaction(successful: Boolean): QueryResult<Unit> {
                if (successful) db.setTransactionSuccessful()
                db.endTransaction()
                transaction.set(enclosing)
                return QueryResult.Unit
            }
        }
        transaction.set(t)
        return QueryResult.Value(t)
    }

    override fun currentTransaction(): Transacter.Transaction? = transaction.get()

    override fun addListener(vararg queryKeys: String, listener: Query.Listener) {
        // The same listener can sit under several keys.
        synchronized(listeners) { queryKeys.forEach { listeners.getOrPut(it) { mutableSetOf() }.add(listener) } }
    }

    override fun removeListener(vararg queryKeys: String, listener: Query.Listener) {
        synchronized(listeners) { queryKeys.forEach { listeners[it]?.remove(listener) } }
    }

    override fun notifyListeners(vararg queryKeys: String) {
        // Listeners are gathered into a set under the lock and called outside it, so a listener
        // registered under two notified keys runs once and may add or remove listeners safely
        // during its call.
        synchronized(listeners) { queryKeys.flatMap { listeners[it].orEmpty() }.toSet() }.forEach { it.queryResultsChanged() }
    }

    override fun close() = db.close()
}
