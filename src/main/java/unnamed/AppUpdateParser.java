package unnamed;

import com.alibaba.fastjson.JSON;

/** The app's parser of its server's update answer: a JSON object with the update's fields. */
public class AppUpdateParser extends Fetcher {

    @Override
    public AdRequest2 resolve(String d) {
        return JSON.parseObject(d, AdRequest2.class);
    }
}
