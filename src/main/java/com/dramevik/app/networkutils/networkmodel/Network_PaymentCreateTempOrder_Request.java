/*
 * 请求模型：创建临时支付订单。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Through RequestManager the endpoint is paymentCreateTempOrder; every field is boxed, so null
 * ones are dropped.
 */
public class Network_PaymentCreateTempOrder_Request {
    private String tradeType;
    /**
     * Sent as a parameter in addition to the userId header that RequestManager adds for a
     * logged-in user.
     */
    private Long userId;
    private Integer platformType;
    private String goodsDesc;
    private Long productDiamondId;
    private Integer diamondType;
    /**
     * Sent unchanged as set; nothing here converts or checks its unit or range.
     */
    private Integer amount;

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getPlatformType() {
        return platformType;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public Long getProductDiamondId() {
        return productDiamondId;
    }

    public void setProductDiamondId(Long productDiamondId) {
        this.productDiamondId = productDiamondId;
    }

    public Integer getDiamondType() {
        return diamondType;
    }

    public void setDiamondType(Integer diamondType) {
        this.diamondType = diamondType;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }
}
