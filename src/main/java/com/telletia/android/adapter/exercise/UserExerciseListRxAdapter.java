/*
 * Shows a list of exercise entries, each with a name and a calorie line, and lets callers remove
 * or replace entries. The adapter keeps the list passed to its constructor rather than a copy, so
 * swap and removeItem change that same list.
 */
package com.telletia.android.adapter.exercise;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telletia.android.R;
import com.telletia.android.domain.model.ExerciseListDetail;
import com.telletia.android.presentation.feature.webview.eventbus.RxBus;
import com.telletia.android.presentation.feature.webview.eventbus.ThreadViewUpdateEvent;

import java.util.List;

public class UserExerciseListRxAdapter extends RecyclerView.Adapter<UserExerciseListRxAdapter.MyViewHolder> {
    private List<ExerciseListDetail> items;
    private Context context;

    public UserExerciseListRxAdapter(Context context, List<ExerciseListDetail> items) {
        this.context = context;
        this.items = items;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvExerciseName;
        public TextView tvExerciseSegment;

        public MyViewHolder(View view) {
            super(view);

            tvExerciseName = view.findViewById(R.id.tv_exercise_name);
            tvExerciseSegment = view.findViewById(R.id.tv_exercise_segment);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    public void removeItem(int position) {
        items.remove(position);
        // After the removal notice, the rows from position onward are rebound so their stored
        // positions shift down by one. An update event then goes out on the shared RxBus.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size());
        RxBus.instanceOf().post(new ThreadViewUpdateEvent(true, 1));
    }

    public void swap(List<ExerciseListDetail> data) {
        // The list object itself is kept and only its contents change, so references to it held
        // elsewhere see the new entries.
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ExerciseListDetail exerciseListDetail = items.get(position);
        holder.tvExerciseName.setText(exerciseListDetail.getExerciseName());
        String calorie = exerciseListDetail.getCalorie() + context.getString(R.string.kcal);
        // The segment text is the calorie figure with the kcal string. It is followed by the
        // a_hour text for register type 0 or the one_time text for any other value.
        holder.tvExerciseSegment.setText(String.format(
                "%s%s",
                calorie, exerciseListDetail.getRegisterType() == 0 ? context.getString(R.string.txt_exercise_list_a_hour) : context.getString(R.string.txt_exercise_list_one_time)));
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_user_exercise_list, parent, false);

        return new MyViewHolder(itemView);
    }
}
