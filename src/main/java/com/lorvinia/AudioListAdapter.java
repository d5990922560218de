package com.lorvinia;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import chinese.courses.offline.R;

public class AudioListAdapter extends ArrayAdapter {

    private final Activity activity;
    private final String[] titles;
    private final String[] subtitles;
    TextView titleView;
    TextView subtitleView;
    ImageButton playButton;

    /**
     * subtitles is indexed by the same position as titles, so it must be at least as long, or
     * getView throws.
     */
    public AudioListAdapter(Activity activity, String[] titles, String[] subtitles) {
        super(activity, R.layout.customlistview, titles);
        this.activity = activity;
        this.titles = titles;
        this.subtitles = subtitles;
    }

    // Lit la ressource audio correspondant à la position donnée
    public void playAudio(double index) {
        // Check if the posn is valid
        if (index >= 0 && index < 130) {
            // Indices outside 0 to 129 are ignored and the previous currentPosition plays again.
            // Fractions are truncated, so 3.7 plays position 3.
            AdHelper.AppState.currentPosition = (int) index; // update to latest position
        }
        AdHelper.AppState.audioUri = buildResourceUri(AdHelper.AppState.currentPosition); // get audio
        // Re-init and set the data source
        AdHelper.AppState.mediaPlayer.reset();
        // reset must come before setDataSource to return the player to the idle state that accepts
        // a new source. Failures of setDataSource or prepare are swallowed, and start is still
        // called.
        try {
            AdHelper.AppState.mediaPlayer.setDataSource(AdHelper.AppState.appContext, Uri.parse(AdHelper.AppState.audioUri));
        } catch (Exception ex) {
        }
        try {
            AdHelper.AppState.mediaPlayer.prepare();
        } catch (Exception ex) {
        }
        // Arrêter la musique si elle est en cours de lecture
        if (AdHelper.AppState.mediaPlayer.isPlaying()) {
            AdHelper.AppState.mediaPlayer.stop();
        }
        AdHelper.AppState.mediaPlayer.start();

    }

    /**
     * Position 0 maps to raw/a1 and position 129 to raw/a130. The URI is also stored in shared
     * state.
     */
    private String buildResourceUri(int posn) {
        // Créer l'URI de la ressource pour la cible 'posn' de l'audio
        AdHelper.AppState.audioUri = "android.resource://" + AdHelper.AppState.packageName + "/raw/a" + Integer.toString(posn + 1);
        // Renvoie l'URI de la ressource pour le fichier
        return AdHelper.AppState.audioUri;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // A new row is inflated on every call. The recycled view argument is not reused.
        View rowView = inflater.inflate(R.layout.customlistview, null, true);
        titleView = rowView.findViewById(R.id.text111);
        subtitleView = rowView.findViewById(R.id.text222);

        titleView.setText(titles[position]);
        subtitleView.setText(subtitles[position]);
        playButton = rowView.findViewById(R.id.imageButton67);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row position plus currentWordStart selects the audio resource.
                notifyDataSetChanged();

                // add matching audio resource file
                playAudio(position + AdHelper.AppState.currentWordStart);

            }
        });

        return rowView;
    }

}
