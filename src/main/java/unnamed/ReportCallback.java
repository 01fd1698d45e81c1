/*
 * Receives the result of submitting a report as an RxJava Observer. Each emitted item is cast to
 * Report and handed to onReported, which closes the report dialog and toasts a sent message. An
 * error also closes the dialog and toasts the error text. Subscription and completion do nothing.
 */
package unnamed;

import android.app.Dialog;
import android.widget.Toast;

import com.seldetia.data.model.report.Report;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public class ReportCallback implements Observer {
  public final Dialog dialog;
  public final EpisodeViewHolder holder;

  public ReportCallback(EpisodeViewHolder holder, Dialog dialog) {
    this.dialog = dialog;
    this.holder = holder;
  }

  @Override
  public void onSubscribe(Disposable d) {
  }

  /**
   * Runs once per emitted item; dismiss comes before the toast, so the dialog closes even if
   * showing the toast fails.
   */
  public void onReported(Report report) {
    this.dialog.dismiss();
    Toast.makeText(
            EpisodeAdapter4.getContext(this.holder.adapter),
            EpisodeAdapter4.getContext(this.holder.adapter).getString(ResourceIds5.reportSent),
            Toast.LENGTH_SHORT)
        .show();
  }

  @Override
  public void onError(Throwable e) {
    this.dialog.dismiss();
    Toast.makeText(
            EpisodeAdapter4.getContext(this.holder.adapter),
            e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString(),
            Toast.LENGTH_SHORT)
        .show();
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onNext(Object o) {
    // Any item that is not a Report throws ClassCastException here.
    onReported((Report) o);
  }
}
