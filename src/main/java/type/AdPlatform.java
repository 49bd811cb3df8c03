/*
 * Lists the values an AdEvent's platform field can take.
 */
package type;

public enum AdPlatform {
  gdt,
  baidu,
  bytedance_local,
  other,
  bytedance_pangle,
  app_store
}
