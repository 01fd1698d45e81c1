package unnamed;

import com.seldetia.data.local.entity.Series;

public interface SeriesActions {

    void addSeries(Series series);

    void removeSeries(Series series);

    FlowableSource getDataSource();

    /**
     * Looks up a saved entry by its numeric id rather than by a Series object.
     */
    boolean isSaved(int id);
}
