/*
 * 参数仓库的共同父接口：FileParamWarehouse 与 OssParamWarehouse 继承它。
 */
package com.dramevik.app.system;

public interface ParamWarehouse {
}
