/*
 * Holds a list of offices. The field has no annotation, so Gson reads it from the JSON key
 * entities.
 */
package ru.mitenia.autometrica.datalayer.api.response;

import java.util.List;

import ru.mitenia.autometrica.datalayer.entity.OfficeEntity;

public class OfficeResponse extends BaseResponse{
    public List<OfficeEntity> entities;
}
