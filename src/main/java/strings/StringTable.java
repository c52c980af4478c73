package strings;

import java.util.HashMap;

/**
 * The UI texts, in Indonesian like the texts written in the code. A "%" marks where the caller
 * puts an amount.
 */
public class StringTable {
    private static final HashMap<String, String> texts = new HashMap<>();

    static {
        // Keys are the names the UI asks for, so renaming one means changing every caller.
        texts.put("Pass", "Lewat");
        texts.put("Draw_Cards", "Ambil Kartu");
        texts.put("Start", "Mulai");
        texts.put("Play_Again", "Main Lagi");
        texts.put("Quit", "Keluar");
        texts.put("YES", "YA");
        texts.put("NO", "TIDAK");
        texts.put("not_enough_to_play_video", "Koin Anda tidak cukup. Tonton video untuk mendapatkan % koin?");
        texts.put("not_enough_to_play", "Koin Anda tidak cukup untuk masuk ke ruangan ini.");
        texts.put("askQuit_content", "Apakah Anda yakin ingin keluar dari permainan?");
        texts.put("give_money", "Koin Anda tidak cukup. Anda mendapat % koin gratis!");
    }

    public static String get(String key) {
        // Unknown keys give null, and callers replace any "%" themselves.
        return texts.get(key);
    }
}
