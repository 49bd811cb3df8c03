package app.billing.flow.purchase.entity.record;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.common.util.StringDecoder;
import material.model.MaterialKind;
import material.model.StickerMaterial;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity(
    tableName = "template_use_record"
)
public final class TemplateUseRecord {
   @ColumnInfo(
      name = "AUTO_ID"
   )
   @PrimaryKey(
      autoGenerate = true
   )
   public final long id;
   @ColumnInfo(
      name = "TEMPLATE_ID"
   )
   public String templateId;
   @ColumnInfo(
      name = "TEMPLATE_NAME"
   )
   public String templateName;
   @ColumnInfo(
      name = "CATEGORY_ID"
   )
   public String categoryId;
   @ColumnInfo(
      name = "CATEGORY_NAME"
   )
   public String categoryName;
   @ColumnInfo(
      name = "ZIP_URL"
   )
   public String zipUrl;
   @ColumnInfo(
      name = "COVER_URL"
   )
   public String coverUrl;
   @ColumnInfo(
      name = "FINISH_FILE_PATH"
   )
   public String finishFilePath;
   @ColumnInfo(
      name = "TEMPLATE_WIDTH"
   )
   public int templateWidth;
   @ColumnInfo(
      name = "TEMPLATE_HEIGHT"
   )
   public int templateHeight;
   @ColumnInfo(
      name = "CREATE_TIME"
   )
   public final long createTime;
   @ColumnInfo(
      name = "REMARK"
   )
   public String remark;

   public TemplateUseRecord(long id, String templateId, String templateName, String categoryId, String categoryName, String zipUrl, String coverUrl, String finishFilePath, int templateWidth, int templateHeight, long createTime, String remark) {
      this.id = id;
      this.templateId = templateId;
      this.templateName = templateName;
      this.categoryId = categoryId;
      this.categoryName = categoryName;
      this.zipUrl = zipUrl;
      this.coverUrl = coverUrl;
      this.finishFilePath = finishFilePath;
      this.templateWidth = templateWidth;
      this.templateHeight = templateHeight;
      this.createTime = createTime;
      this.remark = remark;
   }

   @Override
   public String toString() {
      return StringDecoder.decode("") + this.id
            + StringDecoder.decode("") + this.templateId
            + StringDecoder.decode("") + this.templateName
            + StringDecoder.decode("") + this.categoryId
            + StringDecoder.decode("") + this.categoryName
            + StringDecoder.decode("") + this.zipUrl
            + StringDecoder.decode("") + this.coverUrl
            + StringDecoder.decode("") + this.finishFilePath
            + StringDecoder.decode("") + this.templateWidth
            + StringDecoder.decode("") + this.templateHeight
            + StringDecoder.decode("") + this.createTime
            + StringDecoder.decode("") + this.remark + ")";
   }

   @Override
   public int hashCode() {
      int result = Long.hashCode(this.id) * 31;
      String value = this.templateId;
      result = (result + (value == null ? 0 : value.hashCode())) * 31;
      value = this.templateName;
      result = (result + (value == null ? 0 : value.hashCode())) * 31;
      value = this.categoryId;
      result = (result + (value == null ? 0 : value.hashCode())) * 31;
      value = this.categoryName;
      result = (result + (value == null ? 0 : value.hashCode())) * 31;
      value = this.zipUrl;
      result = (result + (value == null ? 0 : value.hashCode())) * 31;
      value = this.coverUrl;
      result = (result + (value == null ? 0 : value.hashCode())) * 31;
      value = this.finishFilePath;
      result = ((((result + (value == null ? 0 : value.hashCode())) * 31 + this.templateWidth) * 31 + this.templateHeight)
            * 31 + Long.hashCode(this.createTime)) * 31;
      value = this.remark;
      return result + (value != null ? value.hashCode() : 0);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TemplateUseRecord)) {
         return false;
      } else {
         TemplateUseRecord record = (TemplateUseRecord)other;
         if (this.id != record.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.templateId, record.templateId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.templateName, record.templateName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.categoryId, record.categoryId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.categoryName, record.categoryName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.zipUrl, record.zipUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.coverUrl, record.coverUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.finishFilePath, record.finishFilePath)) {
            return false;
         } else if (this.templateWidth != record.templateWidth) {
            return false;
         } else if (this.templateHeight != record.templateHeight) {
            return false;
         } else if (this.createTime != record.createTime) {
            return false;
         } else {
            return Intrinsics.areEqual(this.remark, record.remark);
         }
      }
   }

   public final String getTemplateId() {
      return this.templateId;
   }

   public final void setTemplateId(String templateId) {
      this.templateId = templateId;
   }

   public final String getTemplateName() {
      return this.templateName;
   }

   public final void setTemplateName(String templateName) {
      this.templateName = templateName;
   }

   public final String getCategoryId() {
      return this.categoryId;
   }

   public final void setCategoryId(String categoryId) {
      this.categoryId = categoryId;
   }

   public final String getCategoryName() {
      return this.categoryName;
   }

   public final void setCategoryName(String categoryName) {
      this.categoryName = categoryName;
   }

   public final String getZipUrl() {
      return this.zipUrl;
   }

   public final void setZipUrl(String zipUrl) {
      this.zipUrl = zipUrl;
   }

   public final String getCoverUrl() {
      return this.coverUrl;
   }

   public final void setCoverUrl(String coverUrl) {
      this.coverUrl = coverUrl;
   }

   public final String getFinishFilePath() {
      return this.finishFilePath;
   }

   public final void setFinishFilePath(String finishFilePath) {
      this.finishFilePath = finishFilePath;
   }

   public final int getTemplateWidth() {
      return this.templateWidth;
   }

   public final void setTemplateWidth(int templateWidth) {
      this.templateWidth = templateWidth;
   }

   public final int getTemplateHeight() {
      return this.templateHeight;
   }

   public final void setTemplateHeight(int templateHeight) {
      this.templateHeight = templateHeight;
   }

   public final long getCreateTime() {
      return this.createTime;
   }

   public final String getRemark() {
      return this.remark;
   }

   public final void setRemark(String remark) {
      this.remark = remark;
   }

   public final long getId() {
      return this.id;
   }

   // Each set bit in mask replaces the matching argument with its default value.
   public TemplateUseRecord(long id, String templateId, String templateName, String categoryId, String categoryName, String zipUrl, String coverUrl, String finishFilePath, int templateWidth, int templateHeight, long createTime, String remark, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? 0L : id,
            (mask & 2) != 0 ? null : templateId,
            (mask & 4) != 0 ? null : templateName,
            (mask & 8) != 0 ? null : categoryId,
            (mask & 16) != 0 ? null : categoryName,
            (mask & 32) != 0 ? null : zipUrl,
            (mask & 64) != 0 ? null : coverUrl,
            (mask & 128) != 0 ? null : finishFilePath,
            (mask & 256) != 0 ? 0 : templateWidth,
            (mask & 512) != 0 ? 0 : templateHeight,
            (mask & 1024) != 0 ? System.currentTimeMillis() : createTime,
            (mask & 2048) != 0 ? null : remark);
   }

   public TemplateUseRecord() {
      this(0L, null, null, null, null, null, null, null, 0, 0, 0L, null, 4095, null);
   }

   public TemplateUseRecord(StickerMaterial stickerInfo) {
      this(0L, null, null, null, null, null, null, null, 0, 0, 0L, null, 4095, null);
      this.setTemplateId(stickerInfo.getId());
      this.setTemplateName(stickerInfo.getTitle());
      this.setCategoryId(String.valueOf(stickerInfo.getTopicId()));
      this.setCategoryName(stickerInfo.getTopicName());
      this.setZipUrl(stickerInfo.getDownloadUrl());
      this.setCoverUrl(stickerInfo.getThumbnailUrl());
      this.setTemplateWidth(stickerInfo.getWidth());
      this.setTemplateHeight(stickerInfo.getHeight());
   }

   public final StickerMaterial toStickerInfo() {
      StickerMaterial info = new StickerMaterial(this.getTemplateId() == null ? "" : this.getTemplateId(), this.getCategoryId() == null ? 0 : Integer.parseInt(this.getCategoryId()), this.getCategoryName() == null ? "" : this.getCategoryName(), 0, "", this.getTemplateName() == null ? "" : this.getTemplateName(), "", this.getZipUrl() == null ? "" : this.getZipUrl(), this.getCoverUrl() == null ? "" : this.getCoverUrl(), true, "", MaterialKind.LOCAL, 0, 0, null, 0);
      info.setWidth(this.getTemplateWidth());
      info.setHeight(this.getTemplateHeight());
      return info;
   }
}
