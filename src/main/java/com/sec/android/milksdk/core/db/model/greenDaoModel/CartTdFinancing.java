/*
 * Holds one financing record with an id and two string fields; CartTdFinancingDao reads and writes
 * it, and CartPaymentEx loads it through its tdFinancingId.
 */
package com.sec.android.milksdk.core.db.model.greenDaoModel;

import com.sec.android.milksdk.core.db.model.DBEntity;

public class CartTdFinancing extends DBEntity
{
    private Long id;

    private String cartTdFinancingAccountNumber;

    private String cartTdFinancingFinanceProgram;

    public CartTdFinancing()
    {
    }

    public String getCartTdFinancingAccountNumber()
    {
        return this.cartTdFinancingAccountNumber;
    }

    public String getCartTdFinancingFinanceProgram()
    {
        return this.cartTdFinancingFinanceProgram;
    }

    /**
     * Null until it is set, or until the DAO writes the row id back after an insert.
     */
    public Long getId()
    {
        return this.id;
    }

    public void setCartTdFinancingAccountNumber(String cartTdFinancingAccountNumber)
    {
        this.cartTdFinancingAccountNumber = cartTdFinancingAccountNumber;
    }

    public void setCartTdFinancingFinanceProgram(String cartTdFinancingFinanceProgram)
    {
        this.cartTdFinancingFinanceProgram = cartTdFinancingFinanceProgram;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    /**
     * Id-only constructor; the two string fields stay null.
     */
    public CartTdFinancing(Long id)
    {
        this.id = id;
    }

    /**
     * All-fields constructor that CartTdFinancingDao.readEntity uses to build an object from a
     * cursor row, with values passed in column order.
     */
    public CartTdFinancing(Long id, String cartTdFinancingAccountNumber, String cartTdFinancingFinanceProgram)
    {
        this.id = id;
        this.cartTdFinancingAccountNumber = cartTdFinancingAccountNumber;
        this.cartTdFinancingFinanceProgram = cartTdFinancingFinanceProgram;
    }
}
