// Stand-in for the published marketing SDK's storage access models: the preference and database
// accessors an instance's repositories use, and the query parameters of DbAdapter.query().
package com.moengage.core.internal.model.database

import com.moengage.core.internal.storage.SharedPrefAccessor
import com.moengage.core.internal.storage.database.DbAdapter

public class DataAccessor(public val preference: SharedPrefAccessor, public val dbAdapter: DbAdapter)

public class WhereClause(public val selection: String, public val selectionArgs: Array<String>)

public class QueryParams(
    public val projection: Array<String>,
    public val whereClause: WhereClause? = null,
    public val groupBy: String? = null,
    public val having: String? = null,
    public val orderBy: String? = null,
    public val limit: Int = -1,
)
