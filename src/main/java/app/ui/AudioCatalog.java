/*
 * Fixed catalogue of the audio lessons, kept as one static list of AudioItem that is built when
 * the class is first loaded. PlayerEventListener reads it with the player's current media item
 * index, so a position in this list stands for the item elsewhere. For example, entry 4
 * (zero-based) is read whenever the player moves to its fifth media item. Reordering, inserting or
 * removing entries changes which entry is shown for a given player index unless the playlist is
 * changed to match.
 */
package app.ui;

import java.util.List;

import kotlin.collections.CollectionsKt;
import uz.yoqub.ruuzaudio2.R;
import uz.yoqub.ruuzaudio2.models.AudioItem;

/**
 * Declared abstract only to hold the static list; it has no instance members.
 */
public abstract class AudioCatalog {

    /**
     * Each entry passes, in order: an asset file name ending in .mp3, an Uzbek Cyrillic title, a
     * Russian title, a drawable resource id, a duration string, a lowercase key and a Latin-script
     * title. The durations are not uniform, with 09:02 next to 2:23, so any code that parses them
     * must accept one-digit and two-digit minutes. The key does not always match the file name
     * (iltimoslar_cutted.mp3 carries iltimoslar, Magazinda.mp3 carries magazinda), so neither can
     * be derived from the other. Two entries share artboard26. There are 18 entries, so valid
     * indexes run from 0 to 17.
     */
    public static final List<AudioItem> items = CollectionsKt.listOf(new AudioItem[]{
            new AudioItem(
                    "ozim_haqimda.mp3",
                    "Ўзим ҳақимда",
                    "О себе",
                    R.drawable.artboard59,
                    "09:02",
                    "ozim_haqimda",
                    "O'zim haqimda"
            ),
            new AudioItem(
                    "inson_holati.mp3",
                    "Инсоннинг ҳолати",
                    "Состояние человека",
                    R.drawable.artboard48,
                    "01:03",
                    "inson_holati",
                    "Insonning holati"
            ),
            new AudioItem(
                    "insonni_tasvirlash.mp3",
                    "Инсонни тасвирлаш, баҳо бериш",
                    "Описание человека, характеристика",
                    R.drawable.artboard5,
                    "02:12",
                    "insonni_tasvirlash",
                    "Insonni tasvirlash, baho berish"
            ),
            new AudioItem(
                    "iltimoslar_cutted.mp3",
                    "Илтимослар",
                    "Просьбы",
                    R.drawable.m16_200_px,
                    "02:44",
                    "iltimoslar",
                    "Iltimoslar"
            ),
            new AudioItem(
                    "maqtovvlarr.mp3",
                    "Мақтовлар",
                    "Комплименты",
                    R.drawable.artboard49,
                    "01:40",
                    "maqtovlar",
                    "Maqtovlar"
            ),
            new AudioItem(
                    "xayrlashuv.mp3",
                    "Хайрлашиш",
                    "Прощание",
                    R.drawable.artboard2,
                    "01:52",
                    "xayrlashuv",
                    "Xayrlashish"
            ),
            new AudioItem(
                    "ishda_anketa_toldirish.mp3",
                    "Ишда анкета тўлдириш",
                    "Заполнить анкету на работе",
                    R.drawable.artboard54,
                    "06:29",
                    "ishda_anketa_toldirish",
                    "Ishda anketa toldirish"
            ),
            new AudioItem(
                    "ishda.mp3",
                    "Ишда",
                    "На работе",
                    R.drawable.artboard55,
                    "04:32",
                    "ishda",
                    "Ishda"
            ),
            new AudioItem(
                    "shaharda.mp3",
                    "Шаҳарда",
                    "В городе",
                    R.drawable.artboard42,
                    "2:23",
                    "shaharda",
                    "Shaharda"
            ),
            new AudioItem(
                    "Magazinda.mp3",
                    "Магазинда",
                    "В магазине",
                    R.drawable.artboard66,
                    "05:26",
                    "magazinda",
                    "Magazinda"
            ),
            new AudioItem(
                    "dorixonada.mp3",
                    "Дорихонада",
                    "В аптеке",
                    R.drawable.artboard26,
                    "04:20",
                    "dorixonada",
                    "Dorixonada"
            ),
            new AudioItem(
                    "vaqt.mp3",
                    "Вақт",
                    "Время",
                    R.drawable.artboard23,
                    "3:38",
                    "vaqt",
                    "Vaqt"
            ),
            new AudioItem(
                    "ob_havo_haqida.mp3",
                    "Об ҳаво ҳақида",
                    "О погоде",
                    R.drawable.artboard38,
                    "02:56",
                    "ob_havo_haqida",
                    "Ob havo haqida"
            ),
            new AudioItem(
                    "sport.mp3",
                    "Спорт",
                    "Спорт",
                    R.drawable.artboard43,
                    "4:29",
                    "sport",
                    "Sport"
            ),
            new AudioItem(
                    "shifokor_huzurida.mp3",
                    "Шифокор ҳузурида",
                    "У врача",
                    R.drawable.artboard26,
                    "2:58",
                    "shifokor_huzurida",
                    "Shifokor huzurida"
            ),
            new AudioItem(
                    "stol_atrofida.mp3",
                    "Стол атрофида",
                    "За столом",
                    R.drawable.m21_200_px,
                    "2:30",
                    "stol_atrofida",
                    "Stol atrofida"
            ),
            new AudioItem(
                    "telefon_cutted_new.mp3",
                    "Янги телефон сотиб олиш",
                    "Покупка нового телефона",
                    R.drawable.m22_200_px,
                    "4:19",
                    "yangi_telefon_sotib_olish",
                    "Yangi telefon sotib olish"
            ),
            new AudioItem(
                    "biron_bir_joyga_qanday_etib_borish.mp3",
                    "Бирон бир жойга қандай етиб бориш",
                    "Как можно добраться до какого-либо места",
                    R.drawable.artboard19,
                    "04:42",
                    "biron_bir_joyga",
                    "Biron bir joyga qanday etib borish"
            )
    });
}
