/*
 * Describes the payment breakdown of one order: the nested OrdersPay, online and total amounts,
 * several point balances and an online-payment switch. Every accessor just reads or writes a
 * field.
 */
package com.telmerex.gou2.pages.api;

import java.io.Serializable;

/**
 * 属性支付详情
 */


public class OrderPayInfo implements Serializable {

    /**
     * TotalPay 实际支付状况+补差
     * UnPayPoint 不可使用多少点数
     * FreezingPoints 冻结状况
     * OnlinePay 线上实际支付
     * DesignatedPoint 指定点数需要支付点数
     * DesignatedPointPayAlready 指定点数已经支付点数
     * Orders 支付订单
     * OnlineSwitch 订单线上支付否
     */

    private static final long serialVersionUID = 1L;


    /**
     * Nested order data; the getter returns the stored object itself, so changes made through it
     * affect this instance.
     */
    private OrdersPay Orders;
    private Double OnlinePay;
    /**
     * Primitive double, so DesignatedPoint and DesignatedPointPayAlready read 0.0 when never set,
     * while the other amounts are boxed and start as null.
     */
    private double DesignatedPoint;
    private double DesignatedPointPayAlready;
    private Double FreezingPoints;
    /**
     * Boxed Double: unboxing a null here into a double throws NullPointerException, so check for
     * null first.
     */
    private Double TotalPay;
    private Double PointPayAlready;
    private Double UnPayPoint;
    private Double UserPoint;
    /**
     * Boxed Boolean, so it may be null as well as true or false.
     */
    private Boolean OnlineSwitch;

    public Boolean getOnlineSwitch() {
        return OnlineSwitch;
    }

    public void setOnlineSwitch(Boolean onlineSwitch) {
        OnlineSwitch = onlineSwitch;
    }

    public Double getUserPoint() {
        return UserPoint;
    }

    public void setUserPoint(Double userPoint) {
        UserPoint = userPoint;
    }

    public Double getUnPayPoint() {
        return UnPayPoint;
    }

    public void setUnPayPoint(Double unPayPoint) {
        UnPayPoint = unPayPoint;
    }

    public Double getFreezingPoints() {
        return FreezingPoints;
    }

    public void setFreezingPoints(Double freezingPoints) {
        FreezingPoints = freezingPoints;
    }

    public Double getOnlinePay() {
        return OnlinePay;
    }

    public void setOnlinePay(Double onlinePay) {
        OnlinePay = onlinePay;
    }

    public Double getPointPayAlready() {
        return PointPayAlready;
    }

    public void setPointPayAlready(Double pointPayAlready) {
        PointPayAlready = pointPayAlready;
    }


    public OrdersPay getOrders() {
        return Orders;
    }

    public void setOrders(OrdersPay orders) {
        Orders = orders;
    }

    public Double getTotalPay() {
        return TotalPay;
    }

    public void setTotalPay(Double totalPay) {
        TotalPay = totalPay;
    }


    public double getDesignatedPoint() {
        return DesignatedPoint;
    }

    public void setDesignatedPoint(double designatedPoint) {
        DesignatedPoint = designatedPoint;
    }


    public double getDesignatedPointPayAlready() {
        return DesignatedPointPayAlready;
    }

    public void setDesignatedPointPayAlready(double designatedPointPayAlready) {
        DesignatedPointPayAlready = designatedPointPayAlready;
    }
}
