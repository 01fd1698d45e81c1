/*
 * Operations to add and remove a series, check whether an id is saved, and expose a Flowable data
 * source.
 */
package unnamed;

import com.seldetia.data.local.entity.Series;

import io.reactivex.rxjava3.core.Flowable;

public interface SeriesActions {

    void addSeries(Series series);

    void removeSeries(Series series);

    Flowable getDataSource();

    boolean isSaved(int id);
}
