package com.fentedex.baselib.net;

/**
 * 接口统一返回结构，由Gson按字段名反序列化。
 * code 为 1 表示成功，0 表示失败；msg 为提示信息；result 为业务数据。
 * 部分接口的业务数据放在 data 字段中。isUpdate 由用户信息接口返回。
 */
public class HttpResult<T> {

    public int code;

    public String msg;

    public T result;

    public T data;

    public int isUpdate;
}
