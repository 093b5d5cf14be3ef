/*
 * Gets ImgUpload's response list, or null for no files or failure.
 */
package com.fensazo.mobile.view.event.organization.entity;

import java.util.List;

public interface ImgUploadListener{
  void upload(List<String> imgListResponse);
}
