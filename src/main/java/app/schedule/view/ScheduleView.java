/*
 * Receives a load's outcome as an error, an empty result, or items.
 */
package app.schedule.view;

import app.content.square.SquareError;

import java.util.List;

public interface ScheduleView<T> {

  void onError(SquareError error);

  void onEmpty();

  void onSuccess(List<T> items);
}
