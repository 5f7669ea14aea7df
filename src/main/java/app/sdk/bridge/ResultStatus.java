package app.sdk.bridge;

/**
 * Order matters: values are matched against native state integers by ordinal.
 */
public enum ResultStatus {
    SUCCESS,      //获取配置成功
    FAIL_TASKING, //有重试任务启动，暂时不能再获取
    FAIL_EXPIRES, //上次超时，暂时不能再尝试http
    FAIL_NET,     //无网络，获取失败
    FAIL_CONNECT_ERROR,  //连接配置错误
    FAIL_CONFIG_ERROR,   //获取配置错误
    FAIL_APIGET,		//api有错误，获取失败
    FAIL_DEBUG,         //调试模式
    FAIL_ADFLAG;        //在黑名单
}
