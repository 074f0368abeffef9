/*
 * 替身：Yalantis Side-Menu 的菜单项接口（yalantis.com.sidemenu）。只含调用到的成员。
 */
package yalantis.com.sidemenu.interfaces;

public interface Resourceble {
    int getImageRes();

    String getName();
}
