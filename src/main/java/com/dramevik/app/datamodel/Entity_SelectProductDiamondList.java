/*
 * 电量商品：电量数与价格（分）。
 */
package com.dramevik.app.datamodel;

/**
 * Describes one purchasable product by its id, the amount it grants and its price.
 */
public class Entity_SelectProductDiamondList {
    /**
     * Boxed, so null means no product id was set.
     */
    private Long productDiamondId;
    private int diamondNum;
    /**
     * An int count of the smallest currency unit: for example, 600 stands for 6.00, and an int can
     * hold up to 2147483647, about 21.47 million whole units.
     */
    private int price;

    public Long getProductDiamondId() {
        return productDiamondId;
    }

    public void setProductDiamondId(Long productDiamondId) {
        this.productDiamondId = productDiamondId;
    }

    public int getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(int diamondNum) {
        this.diamondNum = diamondNum;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
