/* Stand-in for the Samsung Health data SDK (com.samsung.android.sdk.healthdata, not served here): the members the app calls, over data a run stores in HealthDataStore. */
package com.samsung.android.sdk.healthdata;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.function.Predicate;

/** Aggregates the store's records: filter, local time range, daily groups, SUM/MAX/MIN/COUNT, sort. */
public class HealthDataResolver {
    private final HealthDataStore store;
    private final Handler handler;

    public HealthDataResolver(HealthDataStore store, Handler handler) {
        this.store = store;
        this.handler = handler;
    }

    public enum SortOrder {
        ASC,
        DESC
    }

    public static class Filter {
        final Predicate<Map<String, Object>> test;

        private Filter(Predicate<Map<String, Object>> test) {
            this.test = test;
        }

        public static Filter eq(String property, Object value) {
            return new Filter(record -> Objects.equals(String.valueOf(record.get(property)), String.valueOf(value)));
        }

        public static Filter and(Filter first, Filter... others) {
            return new Filter(record -> {
                if (!first.test.test(record)) return false;
                for (Filter other : others) if (!other.test.test(record)) return false;
                return true;
            });
        }
    }

    public static class AggregateResult implements Iterable<HealthData>, java.io.Closeable {
        private final List<HealthData> rows;

        AggregateResult(List<HealthData> rows) {
            this.rows = rows;
        }

        @Override
        public Iterator<HealthData> iterator() {
            return rows.iterator();
        }

        @Override
        public void close() {
        }
    }

    public static class AggregateRequest {
        public enum AggregateFunction {
            SUM,
            MAX,
            MIN,
            COUNT
        }

        public enum TimeGroupUnit {
            DAILY
        }

        String dataType;
        final List<String[]> functions = new ArrayList<>();
        final List<AggregateFunction> functionTypes = new ArrayList<>();
        String groupTimeProperty;
        String groupOffsetProperty;
        String groupAlias;
        int groupAmount = 1;
        Filter filter;
        String rangeTimeProperty;
        long rangeStart = Long.MIN_VALUE;
        long rangeEnd = Long.MAX_VALUE;
        String sortAlias;
        SortOrder sortOrder = SortOrder.ASC;

        public static class Builder {
            private final AggregateRequest request = new AggregateRequest();

            public Builder setDataType(String dataType) {
                request.dataType = dataType;
                return this;
            }

            public Builder addFunction(AggregateFunction function, String property, String alias) {
                request.functionTypes.add(function);
                request.functions.add(new String[]{property, alias});
                return this;
            }

            public Builder setTimeGroup(TimeGroupUnit unit, int amount, String timeProperty, String timeOffsetProperty, String alias) {
                request.groupAmount = Math.max(1, amount);
                request.groupTimeProperty = timeProperty;
                request.groupOffsetProperty = timeOffsetProperty;
                request.groupAlias = alias;
                return this;
            }

            /**
             * timeOffsetProperty is ignored here, so start and end are compared with the raw time
             * property, whereas the SDK's local time range compares them with each record's time
             * plus its offset.
             */
            public Builder setLocalTimeRange(String timeProperty, String timeOffsetProperty, long start, long end) {
                request.rangeTimeProperty = timeProperty;
                request.rangeStart = start;
                request.rangeEnd = end;
                return this;
            }

            public Builder setFilter(Filter filter) {
                request.filter = filter;
                return this;
            }

            public Builder setSort(String alias, SortOrder order) {
                request.sortAlias = alias;
                request.sortOrder = order;
                return this;
            }

            public AggregateRequest build() {
                return request;
            }
        }
    }

    private static double number(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : value == null ? 0 : Double.parseDouble(value.toString());
    }

    public HealthResultHolder<AggregateResult> aggregate(AggregateRequest request) {
        long day = 86400000L * request.groupAmount;
        Map<Long, List<Map<String, Object>>> groups = new TreeMap<>();
        for (Map<String, Object> record : store.read(request.dataType)) {
            if (request.filter != null && !request.filter.test.test(record)) continue;
            if (request.rangeTimeProperty != null) {
                long time = (long) number(record.get(request.rangeTimeProperty));
                if (time < request.rangeStart || time > request.rangeEnd) continue;
            }
            long group = 0L;
            if (request.groupTimeProperty != null) {
                long time = (long) number(record.get(request.groupTimeProperty));
                long offset = record.containsKey(request.groupOffsetProperty)
                        ? (long) number(record.get(request.groupOffsetProperty)) : TimeZone.getDefault().getOffset(time);
                group = Math.floorDiv(time + offset, day) * day - offset;
            }
            groups.computeIfAbsent(group, key -> new ArrayList<>()).add(record);
        }
        List<HealthData> rows = new ArrayList<>();
        for (Map.Entry<Long, List<Map<String, Object>>> group : groups.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (int i = 0; i < request.functions.size(); i++) {
                String property = request.functions.get(i)[0];
                double value = request.functionTypes.get(i) == AggregateRequest.AggregateFunction.COUNT ? group.getValue().size()
                        : request.functionTypes.get(i) == AggregateRequest.AggregateFunction.SUM ? 0
                        : request.functionTypes.get(i) == AggregateRequest.AggregateFunction.MAX ? -Double.MAX_VALUE : Double.MAX_VALUE;
                if (request.functionTypes.get(i) != AggregateRequest.AggregateFunction.COUNT) {
                    for (Map<String, Object> record : group.getValue()) {
                        double v = number(record.get(property));
                        switch (request.functionTypes.get(i)) {
                            case SUM: value += v; break;
                            case MAX: value = Math.max(value, v); break;
                            default: value = Math.min(value, v);
                        }
                    }
                }
                row.put(request.functions.get(i)[1], value);
            }
            if (request.groupAlias != null) row.put(request.groupAlias, group.getKey());
            rows.add(new HealthData(row));
        }
        if (request.sortAlias != null) {
            rows.sort((a, b) -> Double.compare(number(a.getString(request.sortAlias)), number(b.getString(request.sortAlias)))
                    * (request.sortOrder == SortOrder.ASC ? 1 : -1));
        }
        return new HealthResultHolder<>(new AggregateResult(rows), handler);
    }
}
