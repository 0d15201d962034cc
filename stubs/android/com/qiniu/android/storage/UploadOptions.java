/*
 * Small replacement, for this build, of the Qiniu SDK class com.qiniu.android.storage.UploadOptions:
 * the app only passes null for it, so it carries nothing.
 */
package com.qiniu.android.storage;

public final class UploadOptions {
}
