/*
 * Holds one shape setting (type, size, blur angle, center, radius and angle) and lets it be
 * copied, compared and saved to or read from JSON. Equality and hashing look only at the fields
 * that matter for the current type. A type-0 setting counts as equal to null, so the default state
 * and "no setting" compare the same.
 */
package app.camera.filter.panel;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 参数
 */
public class ShapeParams {
  public int type = 0;
  public int size = 10;
  public int defaultSize = 10;
  public int blurAngle;
  public float angle;
  public int centerX;
  public int centerY;
  public int radius;

  public ShapeParams copy() {
    ShapeParams p = new ShapeParams();
    p.size = size;
    p.type = type;
    p.blurAngle = blurAngle;
    p.centerX = centerX;
    p.centerY = centerY;
    p.radius = radius;
    p.angle = angle;
    return p;
  }

  /**
   * A null source resets only size and type to the default state that equals treats as matching
   * null; blur angle, center, radius and angle keep their old values.
   */
  public void copyFrom(ShapeParams p) {
    if (p == null) {
      size = defaultSize;
      type = 0;
      return;
    }
    size = p.size;
    type = p.type;
    blurAngle = p.blurAngle;
    centerX = p.centerX;
    centerY = p.centerY;
    radius = p.radius;
    angle = p.angle;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    // 默认状态（type 为 0）与 null 视为相等
    if (type == 0 && o == null) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    ShapeParams that = (ShapeParams) o;

    // Type 2 also compares blur angle, types 101 and 102 also compare center, radius and angle,
    // and any other type compares only size and type. For example, two type-2 settings that differ
    // only in centerX are equal.
    if (type == 2) {
      return size == that.size
          && type == that.type
          && blurAngle == that.blurAngle;
    } else if (type == 101 || type == 102) {
      return size == that.size
          && type == that.type
          && centerX == that.centerX
          && centerY == that.centerY
          && radius == that.radius
          && (Float.compare(that.angle, angle) == 0);
    }

    return size == that.size
        && type == that.type;
  }

  public static ShapeParams fromJson(JSONObject json) {
    if (json == null) {
      return null;
    }

    ShapeParams p = new ShapeParams();
    p.type = json.optInt("type");
    // Missing integer keys read as 0, except size, which falls back to defaultSize (10).
    p.size = json.optInt("size", p.defaultSize);
    p.blurAngle = json.optInt("blur_angle");
    p.centerX = json.optInt("c_x");
    p.centerY = json.optInt("c_y");
    p.radius = json.optInt("radius");
    p.angle = (float) json.optDouble("angle");
    return p;
  }

  @Override
  public int hashCode() {
    // Includes center, radius and angle only for the types whose equals compares them.
    if (type == 101 || type == 102) {
      return Objects.hash(size, type, centerX, centerY, radius, angle);
    }
    return Objects.hash(size, type);
  }

  @Override
  public String toString() {
    return super.toString();
  }

  /**
   * Writes the same keys that fromJson reads, so a setting survives a round trip. Every field is
   * written whatever the type.
   */
  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    try {
      json.put("type", type);
      json.put("size", size);
      json.put("blur_angle", blurAngle);
      json.put("c_x", centerX);
      json.put("c_y", centerY);
      json.put("radius", radius);
      json.put("angle", angle);
    } catch (JSONException e) {
      // ignore this case
    }

    return json;
  }
}
