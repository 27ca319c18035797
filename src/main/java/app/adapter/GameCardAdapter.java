/*
 * Shows game cards in a RecyclerView, each with a title, subtitle, drawable image and a background
 * colour that cycles through three shades by position. Building the adapter also sets up the
 * Pollfish survey SDK with the stored user id, so the context passed in must be an Activity.
 * GameCardClickListener relies on that setup when it calls Pollfish.show for one card, and reads
 * the adapter's context and item count to decide what a tap does.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetec.android.R;
import com.qualetec.android.model.GameCardData;
import com.qualetec.android.utils.MyPreference;
import com.pollfish.Pollfish;

import app.survey.config.SurveyConfig;
import app.survey.config.SurveyPosition;

import java.util.List;

public class GameCardAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<GameCardData> cards;

    public GameCardAdapter(Context context, List<GameCardData> cards) {
        this.context = context;
        this.cards = cards;

        SurveyConfig surveyConfig;
        SurveyPosition position = SurveyPosition.BOTTOM_RIGHT;
        // The stored int id, defaulting to 0, is turned into a string for the survey config.
        String userId = MyPreference.getPreference(context).getInt("userId", 0) + "";
        surveyConfig = new SurveyConfig("YOUR_POLLFISH_API_KEY", position, 8, userId.length() == 0 ? null : userId, null, null, Boolean.TRUE, null, -1, true, false, null, null, null, null, null, null, null, null, null, null, null);
        // The cast throws ClassCastException if the adapter is built with a context that is not an
        // Activity, such as the application context.
        Pollfish.initWith((Activity) context, surveyConfig);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.game_card, viewGroup, false);
        return new GameCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameCardViewHolder gameCardViewHolder = (GameCardViewHolder) holder;
        GameCardData data = cards.get(position);

        gameCardViewHolder.title.setText(data.getTitle());
        gameCardViewHolder.subtitle.setText(data.getSubtitle());
        gameCardViewHolder.image.setImageResource(data.getImage());

        String[] colors = {"#c7831d" /* Moderate orange */, "#5d17bb" /* Purple */, "#4caf50" /* Moderate Lime Green */};
        // The colour repeats every three positions: position 4 gives 4 % 3 = 1, the purple.
        gameCardViewHolder.card.setCardBackgroundColor(Color.parseColor(colors[position % colors.length]));

        // Each bind gives a new listener holding this position; the listener picks the card's
        // action from it.
        gameCardViewHolder.card.setOnClickListener(new GameCardClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Holds the card's views, looked up once per inflated layout so binding can set them directly.
     */
    public static class GameCardViewHolder extends RecyclerView.ViewHolder {
        public CardView card;

        public TextView title, subtitle;

        public ImageView image;

        public GameCardViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.gc_title);
            subtitle = itemView.findViewById(R.id.gc_subtitle);
            image = itemView.findViewById(R.id.gc_image);
            card = itemView.findViewById(R.id.gc_card);

        }
    }
}
