package com.lordetor.player.materialedittext.validation;

/** The served RegexpValidator (com.rengwuxian.materialedittext 2.1.4) under the name the app uses. */
public class RegexpValidator extends com.rengwuxian.materialedittext.validation.RegexpValidator {
    public RegexpValidator(String errorMessage, String regex) {
        super(errorMessage, regex);
    }
}
