/*
 * Holds the data type and adapter for service cards. setServiceModel builds a ServiceModel from
 * string and drawable resource ids plus a click listener, and such models go into a
 * ServiceAdapter's public serviceModels list. The adapter binds each model into a service_row
 * view, setting its image, its two texts and its listener on the whole row. All nested types are
 * static, so none of them holds an outer instance.
 */
package com.zalnodex.main.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnodex.R;
import com.zalnodex.main.support.ui.CustomTextViewBold;

import java.util.ArrayList;
import java.util.List;

/**
 * The services that the home screen lists: each an image, a title and details, and what a tap does.
 */
public class Services {
    /**
     * title and details are string resource ids resolved now with the context, so the model keeps
     * final text. image stays a drawable id and is resolved at bind time.
     */
    public static ServiceModel setServiceModel(Context context, int title, int details, int image, View.OnClickListener onClickListener) {
        ServiceModel serviceModel = new ServiceModel();
        // getString throws Resources.NotFoundException for an id that is not a string resource.
        serviceModel.title = context.getString(title);
        serviceModel.details = context.getString(details);
        serviceModel.image = image;
        serviceModel.onClickListener = onClickListener;
        return serviceModel;
    }

    public static class ServiceModel {
        String title;
        String details;
        int image;
        View.OnClickListener onClickListener;
    }

    public static class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.MyViewHolder> {
        /**
         * The list can be changed from outside; changes made after the adapter is attached show
         * only after a notify call on the adapter.
         */
        public List<ServiceModel> serviceModels = new ArrayList<>();

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.service_row, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            ServiceModel serviceModel = serviceModels.get(position);
            holder.image.setImageResource(serviceModel.image);
            holder.title.setText(serviceModel.title);
            holder.details.setText(serviceModel.details);
            // The listener, even a null one, is set on every bind, so a recycled row never keeps
            // the previous item's action.
            holder.itemView.setOnClickListener(serviceModel.onClickListener);
        }

        @Override
        public int getItemCount() {
            return serviceModels.size();
        }

        public static class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.image)
            ImageView image;
            @BindView(R.id.title)
            CustomTextViewBold title;
            @BindView(R.id.details)
            TextView details;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
