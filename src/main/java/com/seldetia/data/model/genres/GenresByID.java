/*
 * Wraps the list of genres that Gson reads from the "genres_player" key. The list stays null when
 * that key is absent from the JSON.
 */
package com.seldetia.data.model.genres;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GenresByID {
    @SerializedName("genres_player")
    private List<Genre> genresPlayer;

    public List<Genre> getGenresPlayer() {
        return genresPlayer;
    }

    public void setGenresPlayer(List<Genre> genresPlayer) {
        this.genresPlayer = genresPlayer;
    }
}
