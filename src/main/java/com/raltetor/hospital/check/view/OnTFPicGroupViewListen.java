package com.raltetor.hospital.check.view;

/**
 * <p>Description: 相机 对外接口</p>
 */
public interface OnTFPicGroupViewListen {

    /**
     * 打开本地相机
     */
    public void openCameraListen();

    /**
     * 打开本地相册
     */
    public void openLocaImgsListen(int pos);

    /**
     * 上传七牛返回
     */
    public void upQiNiuComplete(boolean isSuccess, String qiniuPath);
}
