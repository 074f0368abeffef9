/*
 * 购买 AI 电量：显示当前电量与电量商品（向服务器取）；选一个商品后支付宝（0）或微信（1）支付，
 * 或自定义金额（3）。回调所选功能与商品后关闭。
 */
package com.dramevik.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.dramevik.app.datamodel.Entity_SelectProductDiamondList;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.networkutils.httputil.RequestManager;
import com.dramevik.app.networkutils.networkmodel.Network_SelectProductDiamondList_Request;
import com.dramevik.app.ui.callback.OnFunctionListener;
import com.dramevik.app.ui.dialog.Dialog_Plain;

import java.util.List;

/**
 * A recharge dialog for AI power. It shows the current power, requests the product list in the
 * background, and adds one selectable button per product, along with two payment buttons and a
 * custom-amount button. A product button only records the choice. Each payment button passes that
 * product with code 0 or 1 to the OnFunctionListener and closes the dialog, while the
 * custom-amount button always closes the dialog and passes code 3.
 */
public class Dialog_Ai_Recharge extends Dialog_Plain {

    /**
     * The last product clicked. It is null until one is picked, and it is passed as is with code 3
     * even when null.
     */
    private Entity_SelectProductDiamondList selected;

    public Dialog_Ai_Recharge(Context context, long power, OnFunctionListener listener) {
        super(context);
        addText("当前电量：" + power);
        RequestManager.getInstance().requestListDataByGet(context, new Network_SelectProductDiamondList_Request(), Entity_SelectProductDiamondList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        List<Entity_SelectProductDiamondList> products = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_SelectProductDiamondList.class);
                        for (Entity_SelectProductDiamondList product : products) {
                            // The price is divided by 100.0 for display; for example, 600 shows as
                            // ¥6.0.
                            Button button = addButton(product.getDiamondNum() + "电量  ¥" + product.getPrice() / 100.0, new Runnable() {
                                @Override
                                public void run() {
                                    selected = product;
                                }
                            });
                            // Moves each button to child index 1, so products appear in reverse
                            // list order: A, B, C end up as C, B, A.
                            content.removeView(button);
                            content.addView(button, 1);
                        }
                    }

                    @Override
                    public void onTimeOut() {
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }
                }, false, true, true);
        addButton("支付宝支付", new Runnable() {
            @Override
            public void run() {
                pay(listener, 0);
            }
        });
        addButton("微信支付", new Runnable() {
            @Override
            public void run() {
                pay(listener, 1);
            }
        });
        addButton("自定义金额", new Runnable() {
            @Override
            public void run() {
                dismiss();
                listener.onTrigger(3, selected);
            }
        });
    }

    private void pay(OnFunctionListener listener, int code) {
        // Without a chosen product the payment buttons do nothing, and the dialog stays open.
        if (selected != null) {
            dismiss();
            listener.onTrigger(code, selected);
        }
    }
}
