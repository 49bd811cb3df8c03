package app.ripple.core;

/**
 * A damped spring that moves a value toward a target.
 */
public class DampedSpring {
  public float target = 0f;
  public float velocity = 0f;
  public float value = 0f;
  public final float damping;
  public final float stiffness;

  public DampedSpring() {
    // Defaults of 200 and 3.75 pass the rule that stiffness must not exceed damping.
    this(200, 3.75f);
  }


  /**
   * Creates a spring value.
   *
   * @param damping coefficient
   * @param stiffness value. Must not exceed damping
   * @throws IllegalArgumentException if stiffness is greater than damping
   */
  public DampedSpring(float damping, float stiffness) {
    this.damping = damping;
    this.stiffness = stiffness;
    // Equal values are allowed; only a strictly larger stiffness throws.
    if (stiffness > damping) {
      throw new IllegalArgumentException(
          "Creating a spring value with excessive stiffness will oscillate endlessly.");
    }
  }

  public float update(float elapsedTime) {
    // Example: elapsed 16, damping 200, stiffness 3.75 gives 0.08 × 3.75 = 0.3. A result above 1
    // or below 0 freezes the spring where it is.
    float multiplier = (elapsedTime / damping) * stiffness;
    if (multiplier > 1f || multiplier < 0f) {
      stopAtValue();
      return value;
    }
    velocity += (target - value - 2f * velocity) * multiplier;
    value += velocity * multiplier;

    // Once settled, the target snaps to the value so later checks stay settled.
    if(!isAnimating()){
      stopAtValue();
    }

    return value;
  }

  public void setValue(float value) {
    this.value = value;
  }

  /**
   * Moves the target to the current value; the value itself is left as is.
   */
  public void stopAtValue() {
    target =value;
    velocity = 0f;
  }


  public void setTarget(float target) {
    this.target = target;
  }

  public float getTarget() {
    return target;
  }

  public boolean isAnimating() {
    // Both the speed and the distance limits are 0.01.
    boolean isFastMoving = Math.abs(velocity) >= 0.01f;
    boolean isCloseToTarget = Math.abs(target - value) < 0.01f;
    return isFastMoving || !isCloseToTarget;
  }


}
