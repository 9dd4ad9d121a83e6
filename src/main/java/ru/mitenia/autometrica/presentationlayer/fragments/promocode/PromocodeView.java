package ru.mitenia.autometrica.presentationlayer.fragments.promocode;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;

/**
 * Implemented by PromocodeScreenFragment; the presenter drives the form only through these calls.
 */
public interface PromocodeView extends BaseView {

  /**
   * Открытие следующего экрана
   */
  void openNextScreen(Integer code, String formName);

  /**
   * Скрывает ошибки формы
   */
  void hideFormError();

  /**
   * Вывод ошибки формы
   * @param errorResId строковый ресурс ошибки
   */
  void showFormError(Integer errorResId);
}
