/*
 * Lists the values an AdEvent's network field can take.
 */
package type;

public enum AdNetwork {
  facebook,
  admob,
  gdt,
  bytedance_pangle,
  baidu,
  tanx,
  other
}
