/*
 * Shows a list of services, one row each with name and amount, and lets the vendor delete or
 * update a row after confirming in a dialog. The constructor's context and list are kept and
 * shared by every row's listeners. A confirmed delete goes through deleteData, which removes the
 * service under two Firebase Realtime Database paths, and a confirmed update hands the row's
 * fields to Update_Service_Notification.
 */
package com.mimenia.bookmyshoot_vendor.Adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.mimenia.bookmyshoot_vendor.Alerts.Update_Service_Notification;
import com.mimenia.bookmyshoot_vendor.Model.Constant;
import com.mimenia.bookmyshoot_vendor.Model.Conversion;
import com.mimenia.bookmyshoot_vendor.Model.Service_Model;
import com.mimenia.bookmyshoot_vendor.R;

import java.util.List;

public class Service_Recycler extends RecyclerView.Adapter<Service_Recycler.ViewHolder> {

    /**
     * Supplies the error text shown in toasts when a database removal fails.
     */
    Constant c = new Constant();
    Context context;
    /**
     * Rows appear in this list's order, and getItemCount reports its size, so any change to the
     * list must be followed by an adapter notify call for the rows to match.
     */
    List<Service_Model> list;
    TextView delete;
    public Service_Recycler(Context context, List<Service_Model> list)
    {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Service_Recycler.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing false for attachToRoot leaves attaching the row to the RecyclerView, which would
        // fail if the view were already added to the parent.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_recycler_layout,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Service_Recycler.ViewHolder holder, int position) {

        // The listeners set below capture this model, so a recycled holder acts on whichever item
        // was bound to it last.
        Service_Model model = list.get(position);

        holder.service.setText(model.getServiceName());
        // The amount is joined with a suffix, so an amount of 500 displays as "500 /-".
        holder.amount.setText(model.getServiceAmount() +" /-");

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                 AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                 alertDialog.setTitle("Delete Service");
                 alertDialog.setMessage("Are you sure to delete service ?");
                 // Only an OK button is set, so closing the dialog any other way does nothing.
                 alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                     @Override
                     public void onClick(DialogInterface dialog, int which) {

                         Log.d("servicedetail","name="+model.getServiceName()+"\n key="+model.getServiceKey()+"\n id"+model.getServiceKey());

                         deleteData(model.getServiceKey(),model.getServiceName(),model.getUserID());

                     }
                 });

                 alertDialog.setIcon(R.drawable.business_icon);
                 alertDialog.show();

            }
        });

        holder.update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                alertDialog.setTitle("Update Service");
                alertDialog.setMessage("Are you sure to update service ?");

                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Update_Service_Notification updateSeriveNotification = new Update_Service_Notification();
                        // Passes the amount field directly rather than through a getter, along
                        // with the key, user ID and pincode the update needs.
                        updateSeriveNotification.update(context,model.getServiceName(),model.serviceAmount,model.getServiceKey(),model.getUserID(),model.getPincode());
                    }
                });

                alertDialog.setIcon(R.drawable.business_icon);
                alertDialog.show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView service,amount,delete,update;

        /**
         * The view lookups run once per holder, and the ids must exist in service_recycler_layout
         * or these fields are null.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            service = itemView.findViewById(R.id.recycler_service_name);
            amount = itemView.findViewById(R.id.recycler_service_amount);
            delete = itemView.findViewById(R.id.recycler_service_delete);
            update = itemView.findViewById(R.id.recycler_service_update);
        }
    }

    /**
     * Starts two removals back to back without waiting on the first, so either can finish first
     * and one can fail while the other succeeds.
     */
    public  void deleteData(final String servicekey, final String servicename, final String id)
    {
        // The last argument makes the dialog non-cancelable, so it stays up until the second
        // removal completes.
        final ProgressDialog loading = ProgressDialog.show(context,"Loading","Please Wait",false,false);

        // Removes the node at Service, then the user id, then the service name converted to a key.
        FirebaseDatabase.getInstance().getReference("Service")
                .child(id)
                .child(Conversion.StringToKey(servicename))
                .removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // A failure here only shows a toast and leaves the progress dialog alone.
                if (!task.isSuccessful()) {
                    Toast.makeText(context, c.ERROR_SLOW_INTERNET, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The same name key sits at a different depth here: AllService, then the name key, then
        // the service key, then the user id.
        FirebaseDatabase.getInstance().getReference("AllService")
                .child(Conversion.StringToKey(servicename))
                .child(servicekey)
                .child(id)
                .removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {

                // Runs whether the removal succeeded or failed, so the dialog always closes; a
                // failure is told. Only this removal's completion is awaited, not the first one's.
                loading.dismiss();
                if (!task.isSuccessful()) {
                    Toast.makeText(context, c.ERROR_SLOW_INTERNET, Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

}
