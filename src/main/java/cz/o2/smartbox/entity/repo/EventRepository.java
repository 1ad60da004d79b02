/*
 * Reads a gateway's events from the local database with their transducers attached, and refreshes
 * events and gateway state from the server. loadEventsFromAPI runs a gateway-state request and an
 * events request. Each yields a bit flag, the two flags are ORed, and the result is posted in a
 * DataSyncEvent. loadMoreEvents fetches a further page for a given last timestamp, stores it, and
 * re-reads each event through getSingleItem so that it carries its transducer. Error codes go to
 * the base handleError(int, String), and thrown errors go to handleError(Throwable).
 */
package cz.o2.smartbox.entity.repo;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.api.APIRequest;
import cz.o2.smartbox.api.request.EventRequest;
import cz.o2.smartbox.api.request.GatewayStateRequest;
import cz.o2.smartbox.common.enums.EventTypeEnum;
import cz.o2.smartbox.common.room.db.dao.EventModelDao;
import cz.o2.smartbox.common.room.db.model.EventModel;
import cz.o2.smartbox.common.room.db.model.EventModelMapper;
import cz.o2.smartbox.common.room.db.model.TransducerModel;
import cz.o2.smartbox.common.utility.EventBus;
import cz.o2.smartbox.common.utility.RxUtils;
import cz.o2.smartbox.common.utility.event.DataSyncEvent;
import cz.o2.smartbox.entity.NewSecurityItemLoadingEntity;
import cz.o2.smartbox.entity.api.EventWrapperEntity;
import cz.o2.smartbox.utility.TimeComparator;

import e.a.s;
import e.a.y.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventRepository extends BaseRepository {

    /**
     * Passed to getEvents in loadMoreEvents together with the timestamp of the last event.
     */
    private final static int LOAD_ITEM_COUNT = 30;

    private EventModelDao mEventModelDao;
    /**
     * Taken from the application in the constructor; it supplies the transducers that are attached
     * to events.
     */
    private TransducerRepository mTransducerRepository;

    public EventRepository(ProjectApplication context) {
        super(context);

        mEventModelDao = mAppDatabase.eventModelDao();
        mTransducerRepository = context.getTransducerRepository();
    }

    /**
     * Looks up a stored event by gateway and timestamp, then sets its transducer to the one
     * TransducerRepository returns for the event's transducer id.
     */
    private s<EventModel> getSingleItem(String gatewayid, long eventTimstamp) {
        return mEventModelDao.getByTimestamp(gatewayid, eventTimstamp)
                .a(new EventModelMapper())
                .a(newItem -> {
                    EventModel event = newItem.getEvent();
                    return mTransducerRepository.getItemById(gatewayid, event.getTransducerId())
                            .e(updatedItem -> {
                                event.setTransducer(updatedItem);
                                return event;
                            });
                });
    }

    /**
     * Attaches transducers by id using a nested loop over every transducer and every event. An
     * event with no matching transducer is left without one set here, and several events can share
     * the same transducer instance.
     */
    private s<List<EventModel>> matchWithTransducers(String gatewayId, s<List<EventModel>> single) {
        return single.a(eventModels -> {
            return mTransducerRepository.getAll(gatewayId)
                    .a(transducerModels -> {
                        for (TransducerModel transducerModel : transducerModels) {
                            for (EventModel eventModel : eventModels) {
                                if (transducerModel.getId().equals(eventModel.getTransducerId())) {
                                    eventModel.setTransducer(transducerModel);
                                }
                            }
                        }
                        return s.b(eventModels);
                    });
        });
    }

    public s<List<EventModel>> getAll(String gatewayId) {
        return matchWithTransducers(gatewayId, mEventModelDao.getAll(gatewayId).a(EventModelMapper::toEventModels));
    }

    /**
     * Unlike the events from getAll and getFirst5, these CLOUD_INFO events are not matched with
     * transducers.
     */
    public s<List<EventModel>> getAllSecurityBreaches(String gatewayId) {
        return mEventModelDao.getByType(gatewayId, EventTypeEnum.CLOUD_INFO).a(EventModelMapper::toEventModels);
    }

    public s<List<EventModel>> getFirst5(String gatewayId) {
        return matchWithTransducers(gatewayId, mEventModelDao.getFirst5(gatewayId).a(EventModelMapper::toEventModels));
    }

    public s<Integer> loadEventsFromAPI(String gatewayId) {
        GatewayStateRequest getGatewayStateCallModel = APIRequest.get(GatewayStateRequest.class);
        EventRequest getEventsCallModel = APIRequest.get(EventRequest.class);
        s<Integer> updateWifi = RxUtils.prepare(getGatewayStateCallModel.getGatewayState(gatewayId)
                .a(gatewayStateResponseEntityResponse -> {
                    // Never reassigned, as lambda capture requires; each branch returns a new
                    // value built from it.
                    int updateStatus = 0;
                    if (gatewayStateResponseEntityResponse.c()) {
                        // On success the server state is copied onto the stored gateway, processed
                        // and saved. Flag 4 is returned whatever the save returns. A failed
                        // response gives 0 once handleError has run.
                        return mGatewayModelDao.getById(gatewayId)
                                .b(gatewayModel -> {
                                    gatewayStateResponseEntityResponse.a().getState().setToGatewayModel(gatewayModel);
                                    NewSecurityItemLoadingEntity.processGW(gatewayModel);
                                    return mGatewayModelDao.save(gatewayModel);
                                })
                                .e(result -> updateStatus | 4);
                    } else {
                        return handleError(gatewayStateResponseEntityResponse.b(), gatewayId).e(z -> updateStatus);
                    }
                }));
        s<Integer> updateEvents = RxUtils.prepare(getEventsCallModel.getEvents(gatewayId)
                .a(response -> {
                    int updateStatus = 0;
                    // A successful events response yields flag 1 after the events are saved; a
                    // failed one yields 0.
                    if (response.c()) {
                        return EventWrapperEntity.transformEventWrapper(response.a().getEvents()).a(eventModels -> {
                            return mEventModelDao
                                    .saveAll(gatewayId, eventModels)
                                    .e(x -> updateStatus | 1);
                        });
                    } else {
                        return handleError(response.b(), gatewayId).e(z -> updateStatus);
                    }
                }));
        // the update flags of both calls are combined
        return s.a(updateWifi, updateEvents, (a, b) -> a | b)
                .b(result -> {
                    // The combined value is posted even when it is 0. Example: state succeeds and
                    // events fail gives 4 | 0 = 4; both succeed gives 4 | 1 = 5.
                    EventBus.getInstance().post(new DataSyncEvent(gatewayId, result));
                })
                .a((e_2<Throwable>) this::handleError);
    }

    public s<List<EventModel>> loadMoreEvents(String gatewayId, long lastEventTimestamp) {
        EventRequest getEventsCallModel = APIRequest.get(EventRequest.class);
         return getEventsCallModel.getEvents(gatewayId, lastEventTimestamp, LOAD_ITEM_COUNT)
                .a(response -> {
                    if (response.c()) {
                        return EventWrapperEntity.transformEventWrapper(response.a().getEvents()).a(eventModels -> {
                            // An empty page skips the database, and the per-event lookup that
                            // follows has nothing to fetch.
                            if (eventModels.isEmpty()) {
                                return s.b(eventModels);
                            } else {
                                // The list is sorted with TimeComparator before insertAll, and
                                // that sorted list is what is passed on.
                                Collections.sort(eventModels, new TimeComparator());
                                return mEventModelDao.insertAll(gatewayId, eventModels).e(r -> eventModels);
                            }
                        });
                    } else {
                        // A failed response gives an empty page once handleError has processed the
                        // code.
                        List<EventModel> eventModels = new ArrayList<>();

                        return handleError(response.b(), gatewayId).e(r -> eventModels);
                    }
                })
                .a(eventModels -> {
                    // Each event is re-read by its timestamp through getSingleItem, which reads
                    // from the database. This relies on insertAll having stored the event, and it
                    // makes each result carry its transducer.
                    return e.a.m.a(eventModels).d(eventModelToTransform  -> {
                        return getSingleItem(gatewayId, eventModelToTransform.getTimestamp());
                    }).f();
                });
    }
}
