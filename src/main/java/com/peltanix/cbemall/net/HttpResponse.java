package com.peltanix.cbemall.net;

/**
 * MyOkHttpUtils passes only the first four codes through. Any other, NO_RESPONSE included,
 * triggers the login redirect.
 */
public interface HttpResponse {


    String SUCCESS= "0";//成功
    String ERROR = "1";//失败
    String NONE = "2";//暂无数据
    String EMPTY = "201";//暂无数据
    String NO_RESPONSE = "500";//网络连接失败
}
