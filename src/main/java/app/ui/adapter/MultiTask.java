package app.ui.adapter;

// One class serving many callback interfaces; "type" selects which behaviour a callback runs.
public final class MultiTask
   /*
   implements
      Consumer,
      Function,
      SingleOnSubscribe,
      ItemFactory,
      ResultDelivery,
      AsyncTransform,
      GuardedWork,
      TaskContinuation,
      EventCallback,
      StoreFunction,
      ItemSource,
   */
   {
   /**
    * Selects which branch each callback runs. The meaning and runtime type of owner, first and
    * second depend on this value, so a constructor call must use the argument order its branch
    * reads back.
    */
   public final int type;
   public final Object owner;
   public final Object first;
   public final Object second;

   /**
    * Used by case 0 of accept to chain a type-1 consumer. It holds the product list in first and
    * the view model in second.
    */
   /* Constructors of kinds 1 and 6; see below.
   public MultiTask(AlbumItemAdapter adapter, TranslationViewModel translationViewModel, ArrayList arrayList) {
      this.type = 1;
      this.owner = adapter;
      this.second = translationViewModel;
      this.first = arrayList;
   }
   */

   /**
    * The RequestInfo argument is not kept. deliverResult reads the extras from first and the
    * receiver from second.
    */
   /*
   public MultiTask(Pipeline pipeline, RequestInfo info, Bundle extras, ResultReceiver receiver) {
      this.type = 6;
      this.owner = pipeline;
      this.first = extras;
      this.second = receiver;
   }
   */

   /**
    * The generic form takes the branch number as actionType and stores argument as first and
    * request as second.
    */
   public MultiTask(Object repository, Object argument, Object request, int actionType) {
      this.type = actionType;
      this.owner = repository;
      this.first = argument;
      this.second = request;
   }

   /**
    * Type 7 runs a command entry and any other type runs a list of player items. Both hand the
    * work to the host's handler and return a future the caller can wait on.
    */
   /* Nothing in the app builds a MultiTask yet. Its app kinds are 0, 1 and 3 (voice playback: need AlbumItemAdapter, Launcher, VoiceCardMainFragment), 2 (the reset-password step: putResetPassword) and the deep-link router (subscribe: needs the dynamic link client and EmitterObserver); the other kinds are library code (datatransport event store, media3 session, Firebase messaging).
   @Override
   public FutureValue applyAsync(Object object) {
      Object first = this.first;
      Object second = this.second;
      Object owner = this.owner;
      switch(this.type) {
      case 7: {
         CommandEntry entry = (CommandEntry)object;
         SessionHost host = (SessionHost)owner;
         Handler handler = host.handler;
         IndexedRunnable task = new IndexedRunnable(host, (ControllerEntry)second, entry, 17);
         ResultCallback callback = new ResultCallback(host, (Outcome)first, task);
         EmptyResult emptyResult = new EmptyResult(0);
         String label = HandlerUtil.LABEL;
         SettableResult future = new SettableResult();
         // Posted or run through the host's handler, so the work executes on that handler's thread
         // rather than the caller's.
         HandlerUtil.postOrRun(handler, new IndexedRunnable(future, callback, emptyResult, 5));
         return future;
      }
      default: {
         List list = (List)object;
         SessionHost host = (SessionHost)owner;
         Handler handler = host.handler;
         Outcome outcome;
         QuadRunnable task = new QuadRunnable(host, (PlayerEntry)second, outcome = (Outcome)first, list, 5);
         ResultCallback callback = new ResultCallback(host, outcome, task);
         EmptyResult emptyResult = new EmptyResult(0);
         String label = HandlerUtil.LABEL;
         SettableResult future = new SettableResult();
         HandlerUtil.postOrRun(handler, new IndexedRunnable(future, callback, emptyResult, 5));
         return future;
      }
      }
   }
   */

   /**
    * Type 2 submits a password reset, 12 inserts an event, 13 loads stored events, and any other
    * type builds drop and storage metrics.
    */
   /*
   @Override
   public Object apply(Object object) {
      DropReason cacheFull = DropReason.CACHE_FULL;
      Object second = this.second;
      Object first = this.first;
      Object owner = this.owner;
      switch(this.type) {
      case 2: {
         ApiResponse apiResponse = (ApiResponse)object;
         ResetPasswordFragment03 resetPasswordFragment03 = (ResetPasswordFragment03)owner;
         resetPasswordFragment03.getClass();
         if (!AppUtils.isResponseCode00(apiResponse)) {
            Objects.requireNonNull(apiResponse);
            resetPasswordFragment03.argumentOne = apiResponse.getData();
         }

         AccountViewModel accountViewModel = resetPasswordFragment03.accountViewModel;
         String verificationCode = resetPasswordFragment03.verificationCode;
         String verificationToken = resetPasswordFragment03.verificationToken;
         TaskHolder accountRepository = accountViewModel.api;
         accountRepository.getClass();
         String platform = "DEMOTENANT";
         String platformVersion = "a";
         String appVersion = "1.1.8";
         String platform2 = AppConstants.PLATFORM;
         String platformVersion2 = AppConstants.PLATFORM_VERSION;
         String deviceModel = AppConstants.DEVICE_MODEL;
         String deviceId = com.google.gson.internal.sql.AppUtils.getNetworkType();
         // The strings in first and second are passed directly after the verification code, before
         // the verification token.
         return ((ApiService)accountRepository.primary).putResetPassword(platform, platformVersion, appVersion, platform2, platformVersion2, deviceModel, deviceId, verificationCode, (String)first, (String)second, verificationToken);
      }
      case 12: {
         SQLiteDatabase sQLiteDatabase = (SQLiteDatabase)object;
         LocalEventStore eventStore = (LocalEventStore)owner;
         // The page count times the page size is the database's size on disk. For example, 2,560
         // pages of 4,096 bytes is 10,485,760 bytes.
         long pageCount = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
         long pageSize = eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
         EventRecord event = (EventRecord)first;
         // Once the size reaches limits.maxBytes, the event is not written at all. A CACHE_FULL
         // drop is recorded for its transport and -1 is returned in place of a row id.
         if (pageCount * pageSize >= eventStore.limits.maxBytes) {
            eventStore.recordDrop(1L, cacheFull, event.transportName);
            return -1L;
         } else {
            EventContext eventContext = (EventContext)second;
            // Context rows are reused. A new transport_contexts row, with next_request_ms 0, is
            // inserted only when the lookup finds none.
            Long value = LocalEventStore.findContextId(sQLiteDatabase, eventContext);
            long contextId;
            if (value == null) {
               ContentValues contextValues = new ContentValues();
               contextValues.put("backend_name", eventContext.backendName);
               contextValues.put("priority", PriorityCodes.getValue(eventContext.priority));
               contextValues.put("next_request_ms", 0);
               byte[] extras = eventContext.extras;
               if (extras != null) {
                  // Extras are stored as Base64 text with flag 0, which is Base64.DEFAULT.
                  contextValues.put("extras", Base64.encodeToString(extras, 0));
               }

               contextId = sQLiteDatabase.insert("transport_contexts", null, contextValues);
            } else {
               contextId = (Long)value;
            }

            PayloadData payload = event.payload;
            byte[] payloadBytes = payload.bytes;
            int inlineLimit = eventStore.limits.inlineLimit;
            // Payloads no longer than inlineLimit go in the events row. Larger ones leave an empty
            // payload column and are written to event_payloads below.
            boolean inline = payloadBytes.length <= inlineLimit;
            ContentValues eventValues = new ContentValues();
            eventValues.put("context_id", contextId);
            eventValues.put("transport_name", event.transportName);
            eventValues.put("timestamp_ms", event.timestampMs);
            eventValues.put("uptime_ms", event.uptimeMs);
            eventValues.put("payload_encoding", payload.encoding.name);
            eventValues.put("code", event.code);
            eventValues.put("num_attempts", 0);
            eventValues.put("inline", inline);
            byte[] storedPayload = inline ? payloadBytes : new byte[0];
            eventValues.put("payload", storedPayload);
            eventValues.put("product_id", event.productId);
            eventValues.put("pseudonymous_id", event.pseudonymousId);
            eventValues.put("experiment_ids_clear_blob", event.experimentIdsClearBlob);
            eventValues.put("experiment_ids_encrypted_blob", event.experimentIdsEncryptedBlob);
            long eventId = sQLiteDatabase.insert("events", null, eventValues);
            if (!inline) {
               // Payloads above the inline limit are stored in ordered chunks.
               int num = (int)Math.ceil((double)payloadBytes.length / (double)inlineLimit);

               for(int sequence = 1; sequence <= num; ++sequence) {
                  int indexStart = (sequence - 1) * inlineLimit;
                  int indexEnd = Math.min(sequence * inlineLimit, payloadBytes.length);
                  byte[] chunk = Arrays.copyOfRange(payloadBytes, indexStart, indexEnd);
                  ContentValues chunkValues = new ContentValues();
                  chunkValues.put("event_id", eventId);
                  chunkValues.put("sequence_num", sequence);
                  chunkValues.put("bytes", chunk);
                  sQLiteDatabase.insert("event_payloads", null, chunkValues);
               }
            }

            Iterator iterator = Collections.unmodifiableMap(event.metadata).entrySet().iterator();

            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               ContentValues metadataValues = new ContentValues();
               metadataValues.put("event_id", eventId);
               metadataValues.put("name", (String)entry.getKey());
               metadataValues.put("value", (String)entry.getValue());
               sQLiteDatabase.insert("event_metadata", null, metadataValues);
            }

            return eventId;
         }
      }
      case 13: {
         Cursor cursor2 = (Cursor)object;
         LocalEventStore eventStore2 = (LocalEventStore)owner;
         eventStore2.getClass();

         // Column indexes are fixed. They are 0 id, 1 transport_name, 2 timestamp_ms, 3 uptime_ms,
         // 4 payload_encoding, 5 payload, 6 code, 7 inline, 8 product_id, 9 pseudonymous_id, 10
         // clear blob and 11 encrypted blob. The query feeding this cursor must select them in
         // this order.
         while(cursor2.moveToNext()) {
            long eventId = cursor2.getLong(0);
            int inline = cursor2.getInt(7);
            EventDraft eventDraft = new EventDraft();
            eventDraft.metadata = new HashMap();
            String transportName = cursor2.getString(1);
            // A null transport name throws and aborts the whole load, not just this row.
            if (transportName == null) {
               throw new NullPointerException("Null transportName");
            }

            eventDraft.transportName = transportName;
            eventDraft.timestampMs = cursor2.getLong(2);
            eventDraft.uptimeMs = cursor2.getLong(3);
            if (inline != 0) {
               String encodingName = cursor2.getString(4);
               PayloadEncoding encoding = encodingName == null ? LocalEventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
               byte[] bytes2 = cursor2.getBlob(5);
               eventDraft.payload = new PayloadData(encoding, bytes2);
            } else {
               String encodingName = cursor2.getString(4);
               PayloadEncoding encoding = encodingName == null ? LocalEventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
               // Ordering by sequence_num restores the chunk order written by case 12. The chunk
               // cursor is closed in the finally block even if reading fails.
               Cursor query = eventStore2.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");

               try {
                  ArrayList<byte[]> arrayList = new ArrayList<>();
                  int totalLen = 0;

                  while(query.moveToNext()) {
                     byte[] bytes5 = query.getBlob(0);
                     arrayList.add(bytes5);
                     totalLen += bytes5.length;
                  }

                  // Lengths are summed first so the buffer is allocated once. For example, chunks
                  // of 1,000, 1,000 and 500 bytes give a 2,500-byte array filled at offsets 0,
                  // 1,000 and 2,000. With no chunk rows the payload is empty.
                  byte[] mergedBytes = new byte[totalLen];
                  int offset = 0;

                  for(int j = 0; j < arrayList.size(); ++j) {
                     byte[] currentBytes = arrayList.get(j);
                     System.arraycopy(currentBytes, 0, mergedBytes, offset, currentBytes.length);
                     offset += currentBytes.length;
                  }

                  eventDraft.payload = new PayloadData(encoding, mergedBytes);
               } finally {
                  query.close();
               }
            }

            // NULL columns are skipped so the draft keeps its own defaults for them.
            if (!cursor2.isNull(6)) {
               eventDraft.code = cursor2.getInt(6);
            }

            if (!cursor2.isNull(8)) {
               eventDraft.productId = cursor2.getInt(8);
            }

            if (!cursor2.isNull(9)) {
               eventDraft.pseudonymousId = cursor2.getString(9);
            }

            if (!cursor2.isNull(10)) {
               eventDraft.experimentIdsClearBlob = cursor2.getBlob(10);
            }

            if (!cursor2.isNull(11)) {
               eventDraft.experimentIdsEncryptedBlob = cursor2.getBlob(11);
            }

            EventRecord event = eventDraft.build();
            // Every loaded event is paired with the same context taken from second and appended to
            // the list in first. The result is returned through that list, not the return value.
            EventContext eventContext = (EventContext)second;
            StoredEvent storedEvent = new StoredEvent(eventId, eventContext, event);
            ((ArrayList)first).add(storedEvent);
         }

         return null;
      }
      default: {
         Cursor cursor = (Cursor)object;
         LocalEventStore eventStore = (LocalEventStore)owner;
         eventStore.getClass();

         HashMap map = (HashMap)first;
         while(cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            int reasonCode = cursor.getInt(1);
            DropReason reason = DropReason.REASON_UNKNOWN;
            // Codes 1 to 6 map to specific reasons. Code 0 and any unmatched code become
            // REASON_UNKNOWN, and an unmatched code is also logged.
            if (reasonCode != 0) {
               if (reasonCode == 1) {
                  reason = DropReason.MESSAGE_TOO_OLD;
               } else if (reasonCode == 2) {
                  reason = cacheFull;
               } else if (reasonCode == 3) {
                  reason = DropReason.PAYLOAD_TOO_BIG;
               } else if (reasonCode == 4) {
                  reason = DropReason.MAX_RETRIES_REACHED;
               } else if (reasonCode == 5) {
                  reason = DropReason.INVALID_PAYLOD;
               } else if (reasonCode == 6) {
                  reason = DropReason.SERVER_ERROR;
               } else {
                  Logger.warn("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonCode);
               }
            }

            long droppedCount = cursor.getLong(2);
            // Rows are grouped per log source, and each group keeps the cursor's row order.
            if (!map.containsKey(logSource)) {
               map.put(logSource, new ArrayList());
            }

            ((List)map.get(logSource)).add(new EventReason(droppedCount, reason));
         }

         Iterator iterator = map.entrySet().iterator();
         MetricsBuilder metricsBuilder = (MetricsBuilder)second;

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            int initialSize = SourceMetrics.INITIAL_SIZE;
            new ArrayList<>();
            SourceMetrics sourceMetrics = new SourceMetrics((String)entry.getKey(), Collections.unmodifiableList((List)entry.getValue()));
            ((ArrayList)metricsBuilder.transportEvents).add(sourceMetrics);
         }

         long now = eventStore.clock.now();
         SQLiteDatabase sQLiteDatabase1 = eventStore.getDatabase();
         sQLiteDatabase1.beginTransaction();

         GlobalMetrics globalMetrics;
         try {
            // The result of moveToNext is not checked, so global_log_event_state must already hold
            // a row before getLong runs.
            Cursor cursor1 = sQLiteDatabase1.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);

            try {
               cursor1.moveToNext();
               long lastMetricsLong = cursor1.getLong(0);
               globalMetrics = new GlobalMetrics(lastMetricsLong, now);
            } finally {
               cursor1.close();
            }

            sQLiteDatabase1.setTransactionSuccessful();
         } finally {
            sQLiteDatabase1.endTransaction();
         }

         metricsBuilder.globalMetrics = globalMetrics;
         long pageCount = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
         long pageSize = eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
         // The current size is reported against Limits.DEFAULT.maxBytes, not eventStore.limits.
         StorageMetrics storageMetrics = new StorageMetrics(pageCount * pageSize, Limits.DEFAULT.maxBytes);
         metricsBuilder.storage = new StorageSnapshot(storageMetrics);
         metricsBuilder.logSource = (String)eventStore.logSourceSupplier.get();
         return new MetricsSnapshot((GlobalMetrics)metricsBuilder.globalMetrics, Collections.unmodifiableList((ArrayList)metricsBuilder.transportEvents), (StorageSnapshot)metricsBuilder.storage, (String)metricsBuilder.logSource);
      }
      }
   }
   */

   /**
    * Builds one item per payload.count, so index must hold at least that many entries. owner must
    * be a Listener, and first and second strings.
    */
   /*
   @Override
   public EmptyList buildItems(int count, Payload payload, int[] index) {
      ListBuilder listBuilder = Scheduler2.newBuilder();

      for(int i = 0; i < payload.count; ++i) {
         listBuilder.add(new Item(count, payload, i, (Listener)this.owner, index[i], (String)this.first, (String)this.second));
      }

      return listBuilder.build();
   }
   */

   /**
    * Type 0 loads the first product and then chains type 1. Types 1 and 3 set a reservation and
    * launch only on response code 00. Any other type passes the request id to the responder.
    */
   /*
   @Override
   public void accept(Object object) {
      switch(this.type) {
         case 0: {
            ArrayList products = (ArrayList)object;
            AlbumItemAdapter adapter = (AlbumItemAdapter)this.owner;
            adapter.getClass();
            CompositeDisposable disposables = new CompositeDisposable();
            // Only the first product is used, so the list must not be empty.
            int productId = ((Product)products.get(0)).id;
            disposables.e(((LibraryViewModel)this.first).loadById(productId).subscribe(new MultiTask(adapter, (TranslationViewModel)this.second, products),
               new ErrorFallback(25)
            ));
            return;
         }
         case 1: {
            ApiResponse apiResponse = (ApiResponse)object;
            AlbumItemAdapter adapter = (AlbumItemAdapter)this.owner;
            adapter.getClass();
            if (AppUtils.isResponseCode00(apiResponse)) {
               Product product = (Product)((ArrayList)this.first).get(0);
               Reservation reservation = new Reservation(product, 0L, true, true, true);
               ((TranslationViewModel)this.second).setProfile(reservation);
               Launcher.launch(adapter.context);
            }

            return;
         }
         case 3: {
            ApiResponse apiResponse = (ApiResponse)object;
            VoiceCardMainFragment fragment = (VoiceCardMainFragment)this.owner;
            fragment.getClass();
            if (AppUtils.isResponseCode00(apiResponse)) {
               Product product = (Product)((ArrayList)this.first).get(0);
               Reservation reservation = new Reservation(product, 0L, true, true, true);
               TranslationViewModel vm = fragment.translationViewModel;
               vm.setProfile(reservation);
               Launcher.launch((Activity)this.second);
            }

            return;
         }
         default: {
            Responder responder = (Responder)object;
            Request request = (Request)this.owner;
            Reporter reporter = (Reporter)this.second;
            PlaybackOutcome outcome = (PlaybackOutcome)this.first;
            responder.respond(request.requestId, outcome, reporter);
         }
      }
   }

   @Override
   public void deliverResult(Outcome outcome) {
      Pipeline runtime = (Pipeline)this.owner;
      Bundle extraData = (Bundle)this.first;
      // A null extras bundle is replaced by the empty bundle.
      if (extraData == null) {
         extraData = Bundle.EMPTY;
      }

      PendingFuture request = runtime.dispatcher.dispatch(outcome);
      ResultReceiver listener = (ResultReceiver)this.second;
      // The receiver is optional. Without one the dispatch still runs, but no completion listener
      // is attached.
      if (listener != null) {
         request.addListener(new ResultCallback(11, request, listener), Direct.INSTANCE);
      }
   }
   */

   /**
    * Forwards a finished task's value or error to owner. It always returns a null result, whatever
    * the outcome.
    */
   /*
   @Override
   public Object onSuccess(PendingTask finished) {
      TaskSource callback = (TaskSource)this.owner;
      AtomicBoolean waitBoolean = (AtomicBoolean)this.first;
      if (finished.isSuccessful()) {
         callback.setResult(finished.getValue());
      } else if (finished.getError() != null) {
         callback.setError(finished.getError());
      } else if (waitBoolean.getAndSet(true)) {
         ((PendingTask)((Holder)((TaggedDelegate)this.second).target).value).trySetResult(null);
      }

      return TaskResults.forResult(null);
   }

   @Override
   public void subscribe(SingleEmitter consumer) {
      NavigationManager mgr = (NavigationManager)this.owner;
      Bundle newExtra = (Bundle)this.first;
      String url = (String)this.second;
      // The original url is always stored, whichever branch handles it.
      newExtra.putString("url", url);
      if (com.google.gson.internal.sql.AppUtils.startsWithAllowedPrefix(url) && url.contains(".page.link")) {
         LinkResolver dynamicLinks = LinkResolver.getInstance();
         Uri deepUri = Uri.parse(url);
         LinkResolverImpl client = (LinkResolverImpl)dynamicLinks;
         LinkRequest request = new LinkRequest(client.appId, deepUri.toString());
         // Dynamic links resolve asynchronously. The consumer is signalled from LinkHandler, not
         // here.
         client.transport.call(1, request).addSuccessListener(new LinkHandler(mgr, newExtra, consumer, url));
      } else if (com.google.gson.internal.sql.AppUtils.startsWithAllowedPrefix(url) && url.contains("app-host.example/album/register")) {
         boolean isLoggedIn = ArgsMapper.isLoggedIn();
         boolean isRegistered = isLoggedIn && ArgsMapper.isRegistered();
         if (isLoggedIn && isRegistered) {
            Uri uri = Uri.parse(url);
            Objects.requireNonNull(uri);
            String lastPathSegment = uri.getLastPathSegment();
            if (lastPathSegment != null) {
               switch (lastPathSegment) {
                  case "serial":
                     String number = uri.getQueryParameter("number");
                     newExtra.putString("target_serialnumber", number);
                     break;
                  case "demo":
                     String albumNo = uri.getQueryParameter("album_no");
                     String serialNumberNo = uri.getQueryParameter("serialnumber_no");
                     newExtra.putString("target_album_no", albumNo);
                     newExtra.putString("target_serialnumber_no", serialNumberNo);
                     break;
               }

               consumer.onSuccess(newExtra);
            }
         } else {
            // Links that need an account still emit a result, flagged logged_in false, when the
            // user is not both logged in and registered.
            newExtra.putBoolean("logged_in", false);
            consumer.onSuccess(newExtra);
         }
      } else if (com.google.gson.internal.sql.AppUtils.startsWithAllowedPrefix(url)) {
         boolean isLoggedIn = ArgsMapper.isLoggedIn();
         boolean isRegistered = isLoggedIn && ArgsMapper.isRegistered();
         if (isLoggedIn && isRegistered) {
            Log.d("TAG_APP", "subscribeToAlbumInfo : " + url);
            DeviceRegisterListener task = new DeviceRegisterListener(16, mgr, url);
            Single rxSingle = new SingleCreate<>(task).d(Schedulers.b).b(AndroidSchedulers.a());
            EmitterObserver callback = new EmitterObserver(consumer, 1);
            rxSingle.subscribe(callback);
            ((CompositeDisposable)mgr.disposables).e(callback);
         } else {
            newExtra.putBoolean("logged_in", false);
            consumer.onSuccess(newExtra);
         }
      } else {
         String origin;
         // Branch order matters here. The n1 /b/ prefix, then app-host.example/c, then the two /d/
         // prefixes are checked before the catch-all "app-host" match, and anything else is
         // not_supported_link. Each branch signals the consumer exactly once.
         if (url.contains("https://n1.app-host.example/b/")) {
            origin = "https://n1.app-host.example/b/";
            String spc = url.replace(origin, "");
            newExtra.putString("target_spc_serialnumber", spc);
            consumer.onSuccess(newExtra);
         } else {
            Uri uri;
            String albumNo;
            String serialNumberNo;
            if (url.contains("app-host.example/c")) {
               if (ArgsMapper.isLoggedIn() && ArgsMapper.isRegistered()) {
                  uri = Uri.parse(url);
                  albumNo = uri.getQueryParameter("album_no");
                  serialNumberNo = uri.getQueryParameter("serialnumber_no");
                  newExtra.putString("target_album_no", albumNo);
                  newExtra.putString("target_serialnumber_no", serialNumberNo);
                  consumer.onSuccess(newExtra);
               } else {
                  newExtra.putBoolean("logged_in", false);
                  consumer.onSuccess(newExtra);
               }
            } else {
               String target;
               if (url.contains("https://n1.app-host.example/d/")) {
                  origin = "https://n1.app-host.example/d/";
                  target = url.replace(origin, "");
                  newExtra.putString("target_spc_album_serialnumber", target);
                  consumer.onSuccess(newExtra);
               } else if (url.contains("https://n5.app-host.example/d/")) {
                  origin = "https://n5.app-host.example/d/";
                  target = url.replace(origin, "");
                  newExtra.putString("target_spc_album_serialnumber", target);
                  consumer.onSuccess(newExtra);
               } else if (url.contains("app-host")) {
                  newExtra.putString("broken_link", url);
                  consumer.onSuccess(newExtra);
               } else {
                  newExtra.putString("not_supported_link", url);
                  consumer.onSuccess(newExtra);
               }
            }
         }
      }
   }

   @Override
   public Object storeEvent() {
      Session session = (Session)this.owner;
      LocalEventStore eventStore = (LocalEventStore)session.eventStore;
      eventStore.getClass();
      EventContext context = (EventContext)this.first;
      EventRecord event = (EventRecord)this.second;
      String name = Logger.tag("SQLiteEventStore");
      // Level 3 is Log.DEBUG, so the message string is built only when debug logging is enabled
      // for this tag.
      if (Log.isLoggable(name, 3)) {
         Log.d(
            name,
            "Storing event with priority=" + context.priority + ", name=" + event.transportName + " for destination " + context.backendName
         );
      }

      ((Long)eventStore.runInTransaction(new MultiTask(eventStore, event, context, 12))).getClass();
      // Scheduling runs after the transaction returns, including when the event was dropped as
      // cache-full.
      session.scheduler.schedule(context, 1, false);
      return null;
   }

   @Override
   public PendingTask refreshToken(Object task) {
      FirebaseMessaging messaging = (FirebaseMessaging)this.owner;
      String storageToken = (String)this.first;
      TokenRecord cachedToken = (TokenRecord)this.second;
      String newToken = (String)task;
      TokenStore store = FirebaseMessaging.d(messaging.b);
      AppInstance app = messaging.a;
      app.ensureActive();
      // The default app gets an empty prefix. For example, storage token "S" on the default app
      // gives the key "|T|S|*".
      String appName = "[DEFAULT]".equals(app.name) ? "" : app.getSuffix();
      String submitter = messaging.h.a();
      // Writes to the shared token preferences are serialised on the store. commit writes
      // synchronously before the lock is released.
      synchronized(store) {
         String fcmTokenAndAppId = TokenRecord.create(System.currentTimeMillis(), newToken, submitter);
         // When no record string is produced, nothing is persisted, but the new token is still
         // returned.
         if (fcmTokenAndAppId != null) {
            SharedPreferences.Editor prefs = ((SharedPreferences)store.preferences).edit();
            String scopeKey = appName + "|T|" + storageToken + "|*";
            prefs.putString(scopeKey, fcmTokenAndAppId);
            prefs.commit();
         }
      }

      // onNewToken is broadcast only when the token differs from the cached one, or none was
      // cached, and only for the default app.
      if (cachedToken == null || !newToken.equals(cachedToken.token)) {
         app = messaging.a;
         app.ensureActive();
         if ("[DEFAULT]".equals(app.name)) {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
               app.ensureActive();
               Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + app.name);
            }

            Intent tokenIntent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
            tokenIntent.putExtra("token", newToken);
            new Broadcaster(messaging.b).send(tokenIntent);
         }
      }

      // The new token is returned whether or not it changed or was persisted.
      return TaskResults.forResult(newToken);
   }
   */

}
