/*
 * Stand-in for the food-recognition server that the food-recognition SDK (com.dalvatra.foodlens.sdk)
 * calls, over HTTPS (SelfSignedTls) on 127.0.0.1. It cannot recognise food: it answers from the
 * uploaded image's own pixels. predict/multi finds the blobs that differ from the image's border
 * colour and answers their boxes; predict ranks the foods of its small table by how near their
 * colour is to the crop's mean colour ("nonefood" when none is near); foodinfo/{id} and
 * foodinfo/autocomplement answer from that table. Every request must carry the account's Basic
 * authorization and a known CompanyToken (401 otherwise); recognitions past a token's quota get
 * 402. Address: the manifest meta-data com.dalvatra.foodlens.sdk.serveraddr (address()).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class FoodRecognitionServer extends LocalServer {
    /** One food of the table: its colour on a plate, and its nutrition per serving. */
    public static final class TableFood {
        final int id;
        final String name;
        final String key;
        final int[] rgb;
        final String unit;
        /** totalgram, calories, carbonhydrate, protein, fat, sodium, sugar */
        final float[] values;

        TableFood(int id, String name, String key, int[] rgb, String unit, float... values) {
            this.id = id;
            this.name = name;
            this.key = key;
            this.rgb = rgb;
            this.unit = unit;
            this.values = values;
        }
    }

    public static final List<TableFood> TABLE = List.of(
            new TableFood(1001, "배추김치", "kimchi", new int[]{200, 40, 30}, "1접시(40g)", 40, 13, 2.4f, 0.8f, 0.2f, 250, 1.2f),
            new TableFood(1002, "쌀밥", "rice", new int[]{235, 232, 220}, "1공기(210g)", 210, 313, 68.6f, 5.7f, 0.6f, 4, 0),
            new TableFood(1003, "된장찌개", "doenjang_jjigae", new int[]{140, 90, 40}, "1그릇(300g)", 300, 128, 9.6f, 9.3f, 6.0f, 1300, 2.5f),
            new TableFood(1004, "시금치나물", "spinach_namul", new int[]{40, 140, 50}, "1접시(70g)", 70, 38, 3.5f, 2.4f, 2.2f, 320, 0.4f),
            new TableFood(1005, "계란프라이", "fried_egg", new int[]{240, 200, 40}, "1개(50g)", 50, 89, 0.4f, 6.3f, 6.8f, 95, 0.2f),
            new TableFood(1006, "김구이", "gim", new int[]{30, 40, 30}, "1봉(5g)", 5, 28, 1.1f, 1.9f, 1.7f, 40, 0));

    private static final int NEAR = 120;
    private final String authorization;
    private final Map<String, Integer> quotas;
    /** The recognitions asked for by each token so far. */
    public final Map<String, Integer> used = new ConcurrentHashMap<>();
    /** "METHOD path" of each request, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    /** Accepts the account id/password and the company tokens given, each with its recognition quota. */
    public FoodRecognitionServer(SelfSignedTls tls, String id, String password, Map<String, Integer> quotas) throws IOException {
        super("/", tls.serverContext);
        this.authorization = "Basic " + Base64.getEncoder().encodeToString((id + ":" + password).getBytes(StandardCharsets.UTF_8));
        this.quotas = quotas;
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestMethod() + " " + path);
        String token = exchange.getRequestHeaders().getFirst("CompanyToken");
        try {
            if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization")) || !quotas.containsKey(token)) {
                reply(exchange, 401, new JSONObject().put("message", "invalid access token"));
            } else if (path.startsWith("/predict")) {
                if (used.merge(token, 1, Integer::sum) > quotas.get(token)) {
                    reply(exchange, 402, new JSONObject().put("message", "quota limit exceeded"));
                    return;
                }
                Map<String, byte[]> files = new HashMap<>();
                multipart(exchange, body, files);
                BufferedImage image = files.containsKey("file") ? ImageIO.read(new ByteArrayInputStream(files.get("file"))) : null;
                if (image == null) {
                    reply(exchange, 400, new JSONObject().put("message", "no image"));
                } else if (path.equals("/predict/multi")) {
                    reply(exchange, 200, new JSONObject().put("filename", "img" + System.nanoTime() + ".jpg").put("boxes", boxes(image)));
                } else {
                    reply(exchange, 200, new JSONObject().put("filename", "crop" + System.nanoTime() + ".jpg")
                            .put("seqLog", String.valueOf(requests.size())).put("predictlist", candidates(image)));
                }
            } else if (path.equals("/foodinfo/autocomplement")) {
                String raw = exchange.getRequestURI().getRawQuery();
                String key = raw != null && raw.startsWith("key=") ? URLDecoder.decode(raw.substring(4), "UTF-8") : "";
                JSONArray list = new JSONArray();
                for (TableFood food : TABLE) {
                    if (!key.isEmpty() && food.name.contains(key)) {
                        list.put(new JSONObject().put("id", food.id).put("foodname", food.name)
                                .put("manufacturer", "").put("predict_key", food.key));
                    }
                }
                reply(exchange, 200, new JSONObject().put("foodnamelist", list));
            } else if (path.startsWith("/foodinfo/")) {
                TableFood food = find(path.substring("/foodinfo/".length()));
                if (food == null) reply(exchange, 404, new JSONObject().put("message", "no such food"));
                else reply(exchange, 200, nutrition(food));
            } else {
                reply(exchange, 404, new JSONObject().put("message", "unknown path"));
            }
        } catch (JSONException e) {
            reply(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private static TableFood find(String id) {
        for (TableFood food : TABLE) {
            if (String.valueOf(food.id).equals(id)) return food;
        }
        return null;
    }

    private static JSONObject nutrition(TableFood food) throws JSONException {
        float[] v = food.values;
        return new JSONObject().put("id", food.id).put("foodname", food.name).put("predict_key", food.key)
                .put("foodcategory", "dish").put("foodtype", "food").put("maincountry", "KR").put("manufacturer", "")
                .put("unit", food.unit).put("totalgram", v[0]).put("calories", v[1]).put("carbonhydrate", v[2])
                .put("protein", v[3]).put("fat", v[4]).put("sodium", v[5]).put("sugar", v[6])
                .put("saturatedfat", 0).put("transfat", 0).put("cholesterol", 0).put("dietrayfiber", 0).put("calcium", 0)
                .put("vitamina", 0).put("vitaminb", 0).put("vitaminc", 0).put("vitamind", 0).put("vitamine", 0);
    }

    private static int distance(int rgb, int[] to) {
        int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
        return (int) Math.sqrt((r - to[0]) * (r - to[0]) + (g - to[1]) * (g - to[1]) + (b - to[2]) * (b - to[2]));
    }

    /** Boxes of the blobs that differ from the border colour, on a grid of 16-pixel cells. */
    private static JSONArray boxes(BufferedImage image) throws JSONException {
        int w = image.getWidth(), h = image.getHeight(), cell = 16;
        int[] border = {(image.getRGB(0, 0) >> 16) & 0xff, (image.getRGB(0, 0) >> 8) & 0xff, image.getRGB(0, 0) & 0xff};
        int cols = (w + cell - 1) / cell, rows = (h + cell - 1) / cell;
        boolean[][] food = new boolean[rows][cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                int x = Math.min(w - 1, c * cell + cell / 2), y = Math.min(h - 1, r * cell + cell / 2);
                food[r][c] = distance(image.getRGB(x, y), border) > 60;
            }
        }
        JSONArray boxes = new JSONArray();
        boolean[][] seen = new boolean[rows][cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                if (!food[r][c] || seen[r][c]) continue;
                int minR = r, maxR = r, minC = c, maxC = c, count = 0;
                List<int[]> stack = new ArrayList<>();
                stack.add(new int[]{r, c});
                seen[r][c] = true;
                while (!stack.isEmpty()) {
                    int[] at = stack.remove(stack.size() - 1);
                    count++;
                    minR = Math.min(minR, at[0]); maxR = Math.max(maxR, at[0]);
                    minC = Math.min(minC, at[1]); maxC = Math.max(maxC, at[1]);
                    int[][] next = {{at[0] + 1, at[1]}, {at[0] - 1, at[1]}, {at[0], at[1] + 1}, {at[0], at[1] - 1}};
                    for (int[] n : next) {
                        if (n[0] >= 0 && n[0] < rows && n[1] >= 0 && n[1] < cols && food[n[0]][n[1]] && !seen[n[0]][n[1]]) {
                            seen[n[0]][n[1]] = true;
                            stack.add(n);
                        }
                    }
                }
                if (count < 4) continue;
                float score = count / (float) ((maxR - minR + 1) * (maxC - minC + 1));
                boxes.put(new JSONObject().put("score", score)
                        .put("xmin", minC * cell).put("xmax", Math.min(w, (maxC + 1) * cell))
                        .put("ymin", minR * cell).put("ymax", Math.min(h, (maxR + 1) * cell)));
            }
        }
        return boxes;
    }

    /** The table's foods nearest in colour to the centre of the crop, best first, one meal each. */
    private static JSONArray candidates(BufferedImage image) throws JSONException {
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = image.getHeight() / 4; y < image.getHeight() * 3 / 4; y++) {
            for (int x = image.getWidth() / 4; x < image.getWidth() * 3 / 4; x++) {
                int rgb = image.getRGB(x, y);
                r += (rgb >> 16) & 0xff; g += (rgb >> 8) & 0xff; b += rgb & 0xff; n++;
            }
        }
        int mean = n == 0 ? 0 : (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
        List<TableFood> ranked = new ArrayList<>(TABLE);
        ranked.sort((one, other) -> distance(mean, one.rgb) - distance(mean, other.rgb));
        JSONArray list = new JSONArray();
        if (distance(mean, ranked.get(0).rgb) > NEAR) {
            return list.put(new JSONObject().put("keyname", "nonefood").put("possibility", 1.0).put("foodlist", new JSONArray()));
        }
        for (TableFood food : ranked.subList(0, 3)) {
            list.put(new JSONObject().put("keyname", food.key).put("possibility", 1.0 / (1 + distance(mean, food.rgb) / 50.0))
                    .put("foodlist", new JSONArray().put(new JSONObject().put("id", food.id).put("foodname", food.name)
                            .put("keyname", food.key).put("manufacturer", ""))));
        }
        return list;
    }
}
