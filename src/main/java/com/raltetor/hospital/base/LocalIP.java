package com.raltetor.hospital.base;

/**
 * 服务器地址标记接口: MCApi 实现它, 基础地址由 MCApi.HTTPURL 给出 (系统属性 mc.api.url)。
 */
public interface LocalIP {
}
