/*
 * History screen that fills a ListView with four fixed alert rows built in code, each a map of
 * title, message and time. A SimpleAdapter binds those rows onto the views of the history_item
 * layout.
 */
package bralavik.dev.allalert;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 */
public class HistoryFragment extends Fragment
{


    public HistoryFragment()
    {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_history, container, false);

        ListView historyList = v.findViewById(R.id.listView);
        // Each row needs its own HashMap. mappedFields is pointed at a fresh map before each row,
        // because refilling one shared map would make every row show the last values.
        ArrayList<HashMap<String, String>> items = new ArrayList<>();
        HashMap<String, String> mappedFields = new HashMap<>();

        mappedFields.put("title", "Hay Una Persona Armada");
        mappedFields.put("message", "Tirador activo en campus");
        mappedFields.put("time", "2018-10-30 15:17:21");
        items.add(mappedFields);

        mappedFields = new HashMap<>();
        mappedFields.put("title", "A Todos");
        mappedFields.put("message", "Mensaje de emergencia");
        mappedFields.put("time", "2018-10-30 16:22:21");
        items.add(mappedFields);

        mappedFields = new HashMap<>();
        mappedFields.put("title", "Alerta De Bomba En Campus");
        mappedFields.put("message", "Favor evacuar");
        mappedFields.put("time", "2018-10-30 18:27:35");
        items.add(mappedFields);

        mappedFields = new HashMap<>();
        mappedFields.put("title", "Persona Armada En Campus");
        mappedFields.put("message", "Hay una persona armada en la cancha de soccer");
        mappedFields.put("time", "2018-10-30 18:45:12");
        items.add(mappedFields);


        // The key array and the id array pair up by position: "title" fills R.id.title, "message"
        // fills R.id.message and "time" fills R.id.time, so changing the order in one array
        // without the other swaps the texts.
        SimpleAdapter adapter = new SimpleAdapter(getContext(), items,
                R.layout.history_item,
                new String[] {"title", "message", "time"},
                new int[] {R.id.title, R.id.message, R.id.time});
        historyList.setAdapter(adapter);
        return v;
    }

}
