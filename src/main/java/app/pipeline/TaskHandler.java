package app.pipeline;

import android.content.DialogInterface;
import android.util.Log;

import com.google.gson.Gson;

import logging.Logger;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves many callback interfaces; the int passed to the constructor picks which branch
 * each method runs, so a type value only makes sense with the interface it was built for.
 */
public final class TaskHandler implements Function, Consumer, DialogInterface.OnClickListener { /* the library interfaces it also served are not built here:
public final class TaskHandler implements Step,
                                   Observer,
                                   ErrorCallback,
                                   Emitter,
                                   Function, Subscriber, Receiver,
                                   Consumer,
                                   Closeable,
                                   Resolver,
                                   Interceptor,
                                   Throttle {
*/

    public final int type;
    public TaskHandler(int type)
    {
        this.type = type;
    }
    /* Library constructor (transport config) that the app never builds.
    public TaskHandler(Config config)
    {
        this.type = 2;
    }
    */
    /**
     * The name and device arguments are not kept; this constructor only fixes the type at 0.
     */
    /* Library constructor (cast device) that the app never builds.
    public TaskHandler(String name, CastDevice2 device)
    {
        this.type = 0;
    }
    */

    /* Library code that the app never builds.
    @Override
    public void prepare()
    {
         Listener listener = Registry.listener;
    }
    */

    @Override
    public void accept(Object obj) {
        switch (type)
        {
            // Types 16 and 21 log through android.util.Log and still work when the throwable has
            // no message, since string concatenation prints "null".
            case 16:
            {
                Throwable throwable = (Throwable) obj; // Параметр - ошибка

                Log.e("TAG_ZENDEREN", "Error occurred: " + throwable.getMessage());

                return;

            }
            // Types 18 and 20 need a message: requireNonNull throws NullPointerException when
            // getMessage() returns null, so a throwable without one fails here instead of being
            // logged.
            case 18:
            {
                Throwable throwable = (Throwable) obj; // Параметр - ошибка

                String message = throwable.getMessage();
                Objects.requireNonNull(message);

                Logger.log(message);

                return;

            }
            case 20:
            {
                Throwable throwable = (Throwable) obj; // Параметр - ошибка

                String message = throwable.getMessage();
                Objects.requireNonNull(message);

                Logger.log(message);

                return;

            }
            case 21:
            {
                Throwable throwable = (Throwable) obj; // Параметр - ошибка

                Log.e("TAG_ZENDEREN", "Error occurred: " + throwable.getMessage());

                return;

            }
            /* Library code that the app never builds (no app kind reaches it).
            // Every type not listed above expects a Holder and runs its callback; passing anything
            // else throws ClassCastException.
            default:
            {
                // Cast the object to its proper type
                Holder holder = (Holder) obj;
                holder.callback.call();
                return;
            }
            */
        }
    }

    /* Library callback (ErrorCallback) that the app never builds.
    @Override
    public void onError(Exception e) {
    }
    */

    @Override
    public Object apply(Object s) {
        switch (type)
        {
            // Types 9 and 10 round-trip the object through Gson into a JSONObject and read
            // "count", giving 0 when the field is missing or not numeric. A value Gson does not
            // serialize as a JSON object makes the JSONObject constructor throw, which is rethrown
            // unchecked.
            case 9:
            {
                String s2 = new Gson().toJson(s);

                try {
                    JSONObject jsonObject = new JSONObject(s2);
                    return jsonObject.optInt("count", 0);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }
            case 10:
            {
                 String s2 = new Gson().toJson(s);

                try {
                    JSONObject jsonObject = new JSONObject(s2);
                    return jsonObject.optInt("count", 0);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }
            // Type 11 joins every products[i].product_no with commas, for example
            // [{"product_no":5},{"product_no":7}] gives "5,7". Entries that are not objects are
            // skipped, a missing product_no counts as 0, and a missing "products" array returns an
            // empty string.
            case 11:
            {
                List list = new ArrayList();

                try {
                    String s2 = new Gson().toJson(s);

                    JSONObject jsonObject = new JSONObject(s2);
                    JSONArray jsonArray = jsonObject.optJSONArray("products");
                    if (jsonArray == null) return "";

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject product = jsonArray.optJSONObject(i);
                        if (product != null) {
                            int productNo = product.optInt("product_no", 0);
                            list.add(productNo);
                        }
                    }

                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                StringBuilder productNumbers = new StringBuilder();
                for (int j = 0; j < list.size(); j++) {
                    if (j > 0) {
                        productNumbers.append(",");
                    }
                    productNumbers.append(list.get(j));
                }
                return productNumbers.toString();
            }
            case 17:
            {
                ArrayList collection = (ArrayList) s;
                return new ArrayList(collection);
            }
            case 19:
            {
                ArrayList collection = (ArrayList) s;
                return new ArrayList(collection);
            }
            /* Library code (datatransport) that the app never builds.
            // Type 25 returns the simple class name; the cast fails early when the argument is not
            // an Entity.
            case 25:
                ((Entity) s).getClass();
                return s.getClass().getSimpleName();
            // Type 26 maps every reader entry through a type-28 handler, which pulls out each
            // Payload's value, and hands the result to Scheduler2.copyOf.
            case 26:
            {
                Reader reader = ((Source) s).reader();
                TaskHandler func = new TaskHandler(28);
                return Scheduler2.copyOf(Task.map(reader.entries, func));
            }
            case 28:
                return ((Payload) s).value;
            // The default branch lists every transport context that has at least one event;
            // DISTINCT keeps a context that owns many events from showing up more than once.
            // Cursor column 0, the id, is selected but never read.
            default:
            {
                SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) s;
                Cursor loadBatchCursor =
                        sqLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t" +
                                ".extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[]{});
                try {
                    List batches = new ArrayList<>();
                    while (loadBatchCursor.moveToNext()) {
                        u_2 builder = Builder.create();
                        builder.E(loadBatchCursor.getString(1));
                        builder.v = Priority.fromValue(loadBatchCursor.getInt(2));
                        String string = loadBatchCursor.getString(3);
                        // Extras are stored as Base64 text with flag 0 (DEFAULT); a null column
                        // stays null rather than becoming an empty array.
                        builder.x = string == null ? null : Base64.decode(string, 0);
                        batches.add(builder.o());
                    }
                    return batches;
                } finally {
                    loadBatchCursor.close();
                }
            }
            */
            default:
                throw new IllegalArgumentException("TaskHandler type " + type);
        }
    }

    /* Library code (network pipeline step) that the app never builds.
    @Override
    public Object runStep(Response response, Request request, int requestFlags) {
        switch (type)
        {
            // Type 0 always throws, and the getClass() call makes a null response throw
            // NullPointerException first.
            case 0:
            {
                response.getClass();
                throw new ClassCastException();
            }
            default:
            {
                // The request is attached before the handler check, so the attach has already
                // happened when the error result is returned.
                response.attach(request);

                response.handler.getClass();

                return y1_2.m(new ErrorResult(-6));
            }
        }
    }
    */

    public void onFilterOverIp(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        onFilterOverIp(dialog, which);
    }

    /**
     * Always throws: NullPointerException when the handle's value is null, ClassCastException
     * otherwise.
     */
    /* Library code that the app never builds.
    @Override
    public void onCancel(Handle handle){

        handle.get().getClass();
        throw new ClassCastException();
    }
    */

    /* Library code (Firebase executors) that the app never builds.
    @Override
    public Object provideExecutor(Provider provider) {
        switch (type)
        {
            case 3:
                return ExecutorsRegistrar.a.get();
            case 4:
                return ExecutorsRegistrar.c.get();
            case 5:
                return ExecutorsRegistrar.b.get();
            // Types other than 3, 4 and 5 return Empty.INSTANCE rather than a real executor.
            default:
            {
                LazyExecutor executor = ExecutorsRegistrar.a;
                return Empty.INSTANCE;
            }
        }
    }
    */

    /* Library code (Firebase settings) that the app never builds.
    @Override
    public void onSettingsError(Exception e) {
        // Handle any errors that occurred while fetching settings
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e);
    }
    */
}
