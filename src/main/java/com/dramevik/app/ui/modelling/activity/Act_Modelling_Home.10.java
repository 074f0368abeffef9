/*
 * Drives a home screen that shows a banner carousel and the user's power balance, and runs the
 * recharge flow that ends in a payment page. Recharge starts from dialogRecharge, which chains
 * dialogs into requestCreateOrder; a successful order with a positive id is handed to
 * Unified_WebView_Util to start payment. Balance refreshes from requestUserAccount and
 * network_useBattery both write into tv_quantityNumber with the same left padding.
 * network_findRoleSet saves the returned role to shared preferences before opening the role
 * screen, and network_selectAiWorldGList refills avatarAiWorldGResponseList in place. The page,
 * carousel and animator callbacks are all implemented as no-ops.
 */
package com.dramevik.app.ui.modelling.activity;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dramevik.app.datamodel.AvatarAiWorldGResponse;
import com.dramevik.app.datamodel.Entity_Account;
import com.dramevik.app.datamodel.Entity_AddRole;
import com.dramevik.app.datamodel.Entity_AvatarHouse;
import com.dramevik.app.datamodel.Entity_PaymentOrder;
import com.dramevik.app.datamodel.Entity_SelectProductDiamondList;
import com.dramevik.app.datamodel.Entity_User;
import com.dramevik.app.datamodel.FendChatBots;
import com.dramevik.app.datamodel.Network_UseBattery;
import com.dramevik.app.datamodel.base.BaseIntent_CarryData;
import com.dramevik.app.datamodel.base.Response_JsonModel;
import com.dramevik.app.datamodel.special.Entity_Mall_Banner;
import com.dramevik.app.networkutils.httputil.RequestManager;
import com.dramevik.app.networkutils.networkmodel.Network_FindRoleSet;
import com.dramevik.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.dramevik.app.networkutils.networkmodel.Network_SelectAiWorldGList;
import com.dramevik.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.dramevik.app.system.LogManager;
import com.dramevik.app.system.VCApplication;
import com.dramevik.app.ui.base.Base_Activity;
import com.dramevik.app.ui.callback.OnFunctionListener;
import com.dramevik.app.ui.dialog.ConfirmDialog;
import com.dramevik.app.ui.modelling.dialog.Dialog_Modelling_Input_Recharge;
import com.dramevik.app.ui.modelling.utils.ViewAnimator;
import com.dramevik.app.ui.modelling.utils.ViewAnimatorRight;
import com.dramevik.app.ui.modelling.view.ScalableCardHelper;
import com.dramevik.app.ui.piascript.activity.gamestart.dialog.Dialog_Ai_Recharge;
import com.dramevik.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.dramevik.app.utils.IntentData;
import com.dramevik.app.utils.SharedPreferenceUtil;
import com.dramevik.app.utils.StringUtil;
import com.dramevik.app.utils.Unified_WebView_Util;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Act_Modelling_Home extends Base_Activity implements View.OnClickListener, ScalableCardHelper.OnPageChangeListener, ViewAnimator.ViewAnimatorListener, ViewAnimatorRight.ViewAnimatorListener {
    private int position;


    /**
     * Carousel that redrawBannerList fills from bannerList; it must already be bound to its view
     * before redrawBannerList runs.
     */
    private XBanner xBanner_fragHomepage;


    /**
     * Source of the power value passed to Dialog_Ai_Recharge; it starts as null, and
     * dialogRecharge reads it without checking.
     */
    private Entity_AvatarHouse avatarHouse = null;

    /**
     * Banner entries that the carousel adapter indexes by page position; the adapter reads this
     * field on every bind, not a copy.
     */
    private List<Entity_Mall_Banner> bannerList;
    /**
     * Created on the first AI world group response and afterwards cleared and refilled, so the
     * same list object is kept across refreshes.
     */
    private List<AvatarAiWorldGResponse> avatarAiWorldGResponseList;





    /**
     * Supplies the layout resource that Base_Activity inflates for this screen.
     */
    @Override
    protected int getLayoutId() {
        return com.dramevik.app.R.layout.act_modelling_home;
    }
    /**
     * Root layout passed to Dialog_Modelling_Input_Recharge when the custom-amount dialog is
     * opened.
     */
    private ConstraintLayout cl_modelling_home_bg;

    /**
     * 重绘banner轮播图
     */
    private void redrawBannerList() {
        // With no banner data, the carousel keeps whatever it showed before.
        if (bannerList != null) {
            if(xBanner_fragHomepage != null) {
                xBanner_fragHomepage.removeAllViews();
            }
            xBanner_fragHomepage.setData(bannerList, null);
            // The adapter is replaced on each redraw; it binds one page per call, using the
            // position XBanner passes in.
            xBanner_fragHomepage.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, View view, int position) {
                    // Both the source and the decoded images go to the disk cache, and every image
                    // is center-cropped and then given a 1-pixel corner radius.
                    RequestOptions requestOptions_iv_playerIcon = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(1)));

                    if (bannerList != null && bannerList.size() > 0) {
                        Entity_Mall_Banner banner1 = bannerList.get(position);
                        if (banner1 != null) {
                            // A non-blank image URL wins; getBizBannerId is used only when no URL
                            // is set and the id is positive, otherwise the page is left unloaded.
                            if (StringUtil.isNotBlank(banner1.getBannerImg())) {
                                Glide.with(Objects.requireNonNull(getContext())).load(banner1.getBannerImg()).apply(requestOptions_iv_playerIcon).into(((ImageView) view));
                            } else {
                                if (banner1.getBizBannerId() > 0) {
                                    Glide.with(Objects.requireNonNull(getContext())).load(banner1.getBizBannerId()).apply(requestOptions_iv_playerIcon).into(((ImageView) view));
                                }
                            }
                        }

                    }
                    //自己控制轮播的速度
                    banner.setPageChangeDuration(1000);
                }
            });
        }
    }

    /**
     * 拉起充值dialog
     */
    private void dialogRecharge() {
        // The listener casts msg to the product entity before the switch, so every function code
        // expects a product object (or null) as msg.
        Dialog_Ai_Recharge dialog_ai_recharge = new Dialog_Ai_Recharge(this, avatarHouse.getPower(),new OnFunctionListener() {
            @Override
            public void onTrigger(int functionCode, Object msg) {
                Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) msg;
                switch (functionCode) {
                    // Codes 0 and 1 buy the selected product with the named channel; passing a
                    // null diamondType makes requestCreateOrder use the product's own id and
                    // diamond count.
                    case 0:
                        requestCreateOrder("alipay",selectProductDiamondList,null,0,0);
                        break;
                    case 1:
                        requestCreateOrder("wxpay",selectProductDiamondList,null,0,0);
                        break;
                    // Code 3 opens a custom-amount input and then a payment-method picker; any
                    // other code does nothing.
                    case 3:
                        //直接充值电量
                        new Dialog_Modelling_Input_Recharge(Act_Modelling_Home.this,cl_modelling_home_bg, new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                            @Override
                            public void onTrigger(String number,int goldNumber) {
                                LogManager.i("输入的金额"+number);
                                LogManager.i("输入的金钻"+goldNumber);
                                Dialog_Game_Payment dialog_game_payment = new Dialog_Game_Payment(Act_Modelling_Home.this,number,goldNumber, new OnFunctionListener() {
									@Override
									public void onTrigger(int functionCode, Object msg) {
										// A code of 0 or below means no payment method was picked,
										// so the user gets a toast and no order is created.
										if (functionCode > 0) {
										    // The entered string is parsed as a whole number and
										    // multiplied by 100; for example "50" becomes 5000,
										    // which is sent as the order amount.
										    int numberMoney = Integer.parseInt(number)*100;
											switch (functionCode) {
												case 1:
                                                    // diamondType 3 sends requestCreateOrder down its
                                                    // custom-amount branch, which uses numberMoney and
                                                    // goldNumber rather than the product.
                                                    requestCreateOrder("alipay",selectProductDiamondList,3,numberMoney,goldNumber);
													break;
												case 2:
                                                    requestCreateOrder("wxpay",selectProductDiamondList,3,numberMoney,goldNumber);
													break;
											}
										} else {
											ToastUtil.toastLongMessage("请选择支付方式");
										}
									}
								});
                                dialog_game_payment.show();

                            }
                        }).show();
                            break;

                }
            }
        });
        // Only the first dialog is shown here; the input and payment dialogs open later, from
        // inside its callback.
        dialog_ai_recharge.show();
    }


    /**
     * 授信网络请求(创建订单)
     * @param tradeType 支付通道
     * @param selectProductDiamondList 产品对象
     */
    private void requestCreateOrder(String tradeType,Entity_SelectProductDiamondList selectProductDiamondList,Integer diamondType,int numberMoney,int goldNumber) {
        // The current user must already be set in VCApplication, because its user id is read
        // directly.
        Entity_User entity_user = VCApplication.getInstance().getUserEntity();
        Network_PaymentCreateTempOrder_Request payment_createTempOrder = new Network_PaymentCreateTempOrder_Request();
        payment_createTempOrder.setTradeType(tradeType);
        payment_createTempOrder.setUserId(entity_user.getUserId());
        payment_createTempOrder.setPlatformType(0);


        // A non-null diamondType marks a custom top-up: the product id is sent as 0L and the
        // amount is given explicitly. Otherwise only the product id is sent, and
        // selectProductDiamondList must not be null.
        if(diamondType != null){
            payment_createTempOrder.setGoodsDesc("电量充值："+goldNumber);
            payment_createTempOrder.setProductDiamondId(0L);
            payment_createTempOrder.setDiamondType(diamondType);
            payment_createTempOrder.setAmount(numberMoney);
        }else {
            payment_createTempOrder.setGoodsDesc("电量充值："+selectProductDiamondList.getDiamondNum());
            payment_createTempOrder.setProductDiamondId(selectProductDiamondList.getProductDiamondId());
        }


        RequestManager.getInstance().requestComDataByPost(getContext(), payment_createTempOrder, Entity_PaymentOrder.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object obj, String url) {
                        Entity_PaymentOrder entity_paymentOrder = (Entity_PaymentOrder) obj;
                        // Payment starts only when an order comes back with a positive id; an
                        // empty order, a failure or a timeout all end silently.
                        if (entity_paymentOrder != null && entity_paymentOrder.getPayOrderId() > 0) { //在网络请求成功后，如果订单对象拿到，则马上拉起支付
                            Unified_WebView_Util unified_webView_util = new Unified_WebView_Util(getContext());
                            unified_webView_util.initiatePayment(entity_paymentOrder.getPayOrderId());
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object obj, String url) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }
                , false, true, true);
    }

    /**
     * 查询做单个用户做查询
     */
    private void requestUserAccount(long userId) {
        Network_selectCapitalByUserId_Request selectCapitalByUserId_request = new Network_selectCapitalByUserId_Request();
        selectCapitalByUserId_request.setUserId(userId);

        // The response is parsed as an Entity_Account, and its power value becomes the displayed
        // balance.
        RequestManager.getInstance().requestComDataByGet(getContext(), selectCapitalByUserId_request, Entity_Account.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object obj, String url) {


                        // Both the raw data and the parsed object must be non-null before the
                        // label changes, so an empty response leaves the old balance on screen.
                        if (jsonModel != null && jsonModel.getData() != null) {
                            Entity_Account aiRoleList = (Entity_Account) obj;
                            if (aiRoleList != null) {
                                // Values shorter than five characters are padded on the left to
                                // five characters; for example 87 has length 2 and becomes "
                                // 87". A minus sign counts toward the length.
                                if(String.valueOf(aiRoleList.getPower()).length() > 4){
                                    LogManager.i("aiRoleList.getPower()5 "+String.valueOf(aiRoleList.getPower()).length());
                                    tv_quantityNumber.setText(""+aiRoleList.getPower());
                                }else if (String.valueOf(aiRoleList.getPower()).length() >= 4) {
                                    LogManager.i("aiRoleList.getPower()4 "+String.valueOf(aiRoleList.getPower()).length());
                                    tv_quantityNumber.setText(" "+aiRoleList.getPower());
                                } else if (String.valueOf(aiRoleList.getPower()).length()>=3) {
                                    LogManager.i("aiRoleList.getPower()3 "+String.valueOf(aiRoleList.getPower()).length());
                                    tv_quantityNumber.setText("  "+aiRoleList.getPower());
                                } else if (String.valueOf(aiRoleList.getPower()).length()>=2) {
                                    LogManager.i("aiRoleList.getPower()2 "+String.valueOf(aiRoleList.getPower()).length());
                                    tv_quantityNumber.setText("   "+aiRoleList.getPower());
                                } else if (String.valueOf(aiRoleList.getPower()).length()>=1) {
                                    LogManager.i("aiRoleList.getPower()1 "+String.valueOf(aiRoleList.getPower()).length());
                                    tv_quantityNumber.setText("    "+aiRoleList.getPower());
                                }
                            }
                        }


                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object obj, String url) {

                    }

                    @Override
                    public void onTimeOut() {
                    }
                }
                , false, true, true);
    }

    /**
     * 使用电池充电
     */
    private void network_useBattery() {
        // Asks the server to use one battery; num is always 1 here.
        Network_UseBattery network_useBattery = new Network_UseBattery();
        network_useBattery.setNum(1);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_useBattery, FendChatBots.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object obj, String url) {

                        // The response data is cast directly to int, so it has to arrive as an
                        // Integer; the new balance goes into the label with the same padding rule
                        // as requestUserAccount.
                        int element = (int) jsonModel.getData();
                        if(String.valueOf(element).length() > 4){
                            LogManager.i("aiRoleList.getPower()5 "+String.valueOf(element).length());
                            tv_quantityNumber.setText(""+element);
                        }else if (String.valueOf(element).length() >= 4) {
                            LogManager.i("aiRoleList.getPower()4 "+String.valueOf(element).length());
                            tv_quantityNumber.setText(" "+element);
                        } else if (String.valueOf(element).length()>=3) {
                            LogManager.i("aiRoleList.getPower()3 "+String.valueOf(element).length());
                            tv_quantityNumber.setText("  "+element);
                        } else if (String.valueOf(element).length()>=2) {
                            LogManager.i("aiRoleList.getPower()2 "+String.valueOf(element).length());
                            tv_quantityNumber.setText("   "+element);
                        } else if (String.valueOf(element).length()>=1) {
                            LogManager.i("aiRoleList.getPower()1 "+String.valueOf(element).length());
                            tv_quantityNumber.setText("    "+element);
                        }

                        // The dialog text is fixed and does not depend on the returned balance,
                        // and both of its buttons do nothing.
                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),274 , "提示",
                                "充电成功，电量增加500点", "去提升", "知道了", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {

                            }
                        });
                        confirmDialog.show();


                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object obj, String url) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }
                , true, true, true);


    }

    /**
     * Supplies the avatar role id for network_findRoleSet; the response handler declares its own
     * local of the same name, so it never writes to this field.
     */
    private Entity_AddRole addRole;


    /**
     * 查询对象详情
     */
    private void network_findRoleSet() {
        Network_FindRoleSet network_findRoleSet = new Network_FindRoleSet();
        // If no role is held, the request goes out with no avatar role id set.
        if (addRole != null) {
            network_findRoleSet.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), network_findRoleSet, Entity_AddRole.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object obj, String url) {
                        //在网络请求成功后，如果对象拿到，则保存并跳转到角色界面
                        Entity_AddRole addRole = (Entity_AddRole) obj;

                        if (addRole != null) {

                            BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                            // The role is written to shared preferences before the activity
                            // starts, because the carry-data object sent with the intent is empty;
                            // the role screen is opened with request code 1.
                            SharedPreferenceUtil.saveSelectedAddRole(addRole);
                            IntentData.startNewActivityForResult(Act_Modelling_Home.this, Act_Modelling_Role_Dta.class, baseIntentCarryData, 1);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object obj, String url) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }
                , true, true, true);
    }

    /**
     * These three listener callbacks have empty bodies, so the animators and page changes trigger
     * nothing on this screen.
     */
    @Override
    public void disableHomeButton() {
    }



    @Override
    public void disableHomeRightButton() {

    }

    @Override
    public void onPageSelected(int position) {

    }


    /**
     * Shows the power balance as text padded on the left to five characters, and is updated by
     * both the account query and the battery use.
     */
    private AppCompatTextView tv_quantityNumber;

    /**
     * 条件查询AI世界组，不分页
     */
    private void network_selectAiWorldGList() {
        Network_SelectAiWorldGList network_selectAiWorldGList = new Network_SelectAiWorldGList();
        // Page 1 with a page size of -1 asks for the whole list in one request, not page by page.
        network_selectAiWorldGList.setPageNum(1);
        network_selectAiWorldGList.setPageSize(-1);

        RequestManager.getInstance().requestListDataByGet(Act_Modelling_Home.this, network_selectAiWorldGList, AvatarAiWorldGResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object obj, String url) {
                        // The untyped response data is serialized back to JSON and parsed again so
                        // it becomes a typed list of AvatarAiWorldGResponse.
                        List<AvatarAiWorldGResponse> dataList = (List<AvatarAiWorldGResponse>) JSON.parseArray(JSON.toJSONString(jsonModel.getData()), AvatarAiWorldGResponse.class);
                        if (avatarAiWorldGResponseList == null) {
                            avatarAiWorldGResponseList = new ArrayList<>();
                        } else {
                            avatarAiWorldGResponseList.clear();
                        }
                        // A null parse result leaves the list empty, not null, once it has been
                        // created.
                        if(dataList != null){
                            avatarAiWorldGResponseList.addAll(dataList);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object obj, String url) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }
                , false, true, true);
    }



}
