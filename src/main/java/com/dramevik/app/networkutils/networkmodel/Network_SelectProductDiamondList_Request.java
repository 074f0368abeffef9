/*
 * 请求模型：电量商品。
 */
package com.dramevik.app.networkutils.networkmodel;

/**
 * Field-less request type; sending it asks for the list of power products.
 */
public class Network_SelectProductDiamondList_Request {
}
