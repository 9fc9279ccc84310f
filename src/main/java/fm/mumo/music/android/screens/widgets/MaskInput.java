/*
 * Formats raw text into fixed patterns and strips the separators back out. In a pattern, each '#'
 * takes one input character and every other character is copied literally. mask formats a whole
 * string once. insert returns a TextWatcher that reformats an EditText as the user types, but only
 * when the text grows.
 */
package fm.mumo.music.android.screens.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public abstract class MaskInput {

    /**
     * Removes only . - : / ( , space, + and ). Null or empty input gives null.
     */
    public static String unmask(String s) {
        return s==null || s.isEmpty()?null:s.replaceAll("[.]", "").replaceAll("[-]", "").replaceAll("[:]", "").replaceAll("[/]", "").replaceAll("[(]", "").replaceAll("[,]", "").replaceAll("[ ]", "").replaceAll("[)]", "").replaceAll("[+]", "");
    }
    public static String unmaskDateFolder(String s){
        // Turns every slash into a hyphen; unlike unmask, a null argument throws
        // NullPointerException.
        return s.replaceAll("[/]","-");
    }

    public static String mask(MaskInput.MaskType mask, String s) {
        if(s!=null&&!s.isEmpty()){
            // Any input that contains a dot is returned unchanged, without masking.
            if(!s.contains(".")){
                String mstr = unmask(s.toString());
                char [] c = mask.getMask().toCharArray();
                String m = "";
                int i=0;

                // Fill each '#' with the next raw character; stop when the input runs out
                for (char c1 : c) {
                    if(c1=='#') {
                        try {

                            m+=mstr.charAt(i);
                            i++;
                        }catch (Exception e){break;}

                    }
                    else m += c1;
                }
                return m;
            }
            else return s;
        }
        else return null;
    }
    public static TextWatcher insert(final MaskInput.MaskType mask, final EditText ediTxt){
        return new TextWatcher() {
            // Set while the watcher itself rewrites the text, so that change is skipped
            boolean isUpdating;
            // Last text seen; shorter or equal-length edits compare against it.
            String old="";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if(isUpdating){
                        isUpdating = false;
                        old = s.toString();
                        return;
                    }
                    // Only text growth triggers reformatting; deletions just update old, so the
                    // user can erase separators.
                    if(!s.toString().isEmpty()&&s.toString().length()>old.length()){
                        String mstr = unmask(s.toString());
                        char [] c = mask.getMask().toCharArray();
                        String m = "";
                        int i=0;

                        for (char c1 : c) {
                            if(c1=='#') {
                                try {

                                    m+=mstr.charAt(i);
                                    i++;
                                }catch (Exception e){break;}

                            }
                            else m += c1;
                        }
                        // setText fires onTextChanged again, and this flag makes that nested call
                        // store the formatted text in old and return instead of masking again.
                        isUpdating=true;
                        ediTxt.setText(m);
                        // setText replaces the whole content, so the caret is put back after the
                        // last character.
                        ediTxt.setSelection(m.length());
                    }
                    else old=s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

    }



    /**
     * Patterns where '#' marks one input character and every other character is inserted
     * literally.
     */
    public enum MaskType {

        CNPJ("##.###.###/####-##"),
        CPF("###.###.###-##"),
        PLACA("### - ####"),
        CEP("#####-###"),
        CEL("(##) # ####-####"),
        CEL_FULL("+## (##) # ####-####"),
        TEL("(##) ####-####"),
        HORA("##:##"),
        TEMPO("#.##"),
        DATA_HORA("##/##/#### ##:##"),
        DATA("##/##/####"),
        MONEY("#.###.###,##"),

        ;


        String mask;

        MaskType(String mask) {
            this.mask = mask;
        }

        public String getMask() {
            return mask;
        }
    }
}
