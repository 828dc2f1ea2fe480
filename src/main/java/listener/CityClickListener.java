package listener;

/** A tap on the entry at a position (a city, tab, file or skill of a short list). */
public interface CityClickListener {

    void onClick(int position);

    default void onCityClick(int position) {
        onClick(position);
    }

    default void onItemClick(int position) {
        onClick(position);
    }
}
