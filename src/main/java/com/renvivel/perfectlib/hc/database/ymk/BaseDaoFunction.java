/*
 * Adapts BaseDao.escapeIdentifier to Guava's Function interface through one shared instance; the
 * class keeps no state, and its private constructor makes getInstance the only way to obtain it.
 */
package com.renvivel.perfectlib.hc.database.ymk;

import com.google.common.base.Function;

/**
 * Function that maps a name through {@link BaseDao}.
 */
final class BaseDaoFunction implements Function<String, String>
{
    private static final Function INSTANCE = new BaseDaoFunction();

    private BaseDaoFunction()
    { }

    public static Function getInstance()
    {
        return BaseDaoFunction.INSTANCE;
    }

    @Override
    public final String apply(final String name)
    {
        return BaseDao.escapeIdentifier(name);
    }
}
